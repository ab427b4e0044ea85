/*
 * Gives the density and converts dp to pixels: for example, 1.5 dp at density 2 gives 3 pixels.
 */
package unnamed;

public interface IntrinsicMeasureScope {
    float getDensity();

    // Rounds dp to whole pixels; an infinite size stays unbounded.
    default int toPx(float dp) {
        float px = dp * getDensity();
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }
}
