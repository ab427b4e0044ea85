/*
 * A value type for a bias alignment whose equality and hash follow the bias alone.
 */
package unnamed;

/**
 * Places a child across the width by bias: -1 start, 0 center, 1 end.
 */
public final class HorizontalAlignment {
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }

    /**
     * Takes half the free space, scales it by 1 + bias and rounds: size 40 in space 100 gives 0,
     * 30 and 60 for bias -1, 0 and 1.
     */
    public int align(int size, int space) {
        return Math.round(((space - size) / 2.0f) * (1.0f + bias));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HorizontalAlignment && ((HorizontalAlignment) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "Horizontal(bias=" + bias + ')';
    }
}
