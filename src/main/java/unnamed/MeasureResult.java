/*
 * Result of measuring a layout: its size, alignment lines and placement step.
 */
package unnamed;

import java.util.Map;

public interface MeasureResult {

    /**
     * Rulers default to null for results that don't provide them.
     */
    default Output getRulers() {
        return null;
    }

    void placeChildren();

    Map alignmentLines();

    int getWidth();

    int getHeight();
}
