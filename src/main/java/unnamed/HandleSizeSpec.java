/*
 * Handle size contract: implementers supply the min size, max size and scale, and the defaults
 * cover max width, border, corner radius and a 48 by 48 size.
 */
package unnamed;

public interface HandleSizeSpec {

    long getMinSize();

    long getMaxSize();

    float getScale();

    default float getMaxWidth() {
        return Float.MAX_VALUE;
    }

    default float getBorderWidth() {
        return 2.0f;
    }

    default float getCornerRadius() {
        return 16.0f;
    }

    default long getDefaultSize() {
        return Values.packSize(48.0f, 48.0f);
    }
}
