/*
 * Holds one float size in a final field set at construction.
 */
package unnamed;

/**
 * A size in dp.
 */
public final class Dimension {
    public final float value;

    public Dimension(float value) {
        this.value = value;
    }
}
