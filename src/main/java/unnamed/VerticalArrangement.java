/*
 * Positions children along a vertical axis: arrange writes each child's top offset into out,
 * packing the children with the spacing and then moving the whole group by bias. Instances are
 * values, equal when spacing and bias match.
 */
package unnamed;

/**
 * Children one after another with spacingDp between them; the group is placed by bias
 * (-1 top, 0 center, 1 bottom).
 */
public final class VerticalArrangement {
    public static final VerticalArrangement TOP = new VerticalArrangement(0.0f, -1.0f);
    public static final VerticalArrangement CENTER = new VerticalArrangement(0.0f, 0.0f);
    public static final VerticalArrangement BOTTOM = new VerticalArrangement(0.0f, 1.0f);

    public final float spacingDp;
    public final float bias;

    public VerticalArrangement(float spacingDp, float bias) {
        this.spacingDp = spacingDp;
        this.bias = bias;
    }

    public static VerticalArrangement spacedBy(float dp) {
        return new VerticalArrangement(dp, -1.0f);
    }

    public float spacing() {
        return spacingDp;
    }

    /**
     * Each offset is clamped so the child ends inside totalSize, and each gap shrinks to the room
     * left. For example, sizes 10 and 20 in 100 with 5 px spacing give offsets 0 and 15; the
     * trailing gap is dropped, leaving 65 free.
     */
    public void arrange(int totalSize, IntrinsicMeasureScope density, int[] sizes, int[] out) {
        int spacingPx = density.toPx(spacingDp);
        int occupied = 0;
        int last = 0;
        for (int i = 0; i < sizes.length; i++) {
            out[i] = Math.min(occupied, totalSize - sizes[i]);
            last = Math.min(spacingPx, totalSize - out[i] - sizes[i]);
            occupied = out[i] + sizes[i] + last;
        }
        // The shift is the free space scaled by (1 + bias) / 2: 0 for TOP, round(32.5) = 33 for
        // CENTER, and 65 for BOTTOM, which puts the last child at 80 to 100.
        int shift = Math.round((totalSize - (occupied - last)) / 2.0f * (1.0f + bias));
        for (int i = 0; i < sizes.length; i++) {
            out[i] += shift;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalArrangement && ((VerticalArrangement) other).spacingDp == spacingDp && ((VerticalArrangement) other).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(spacingDp) * 31 + Float.hashCode(bias);
    }

    @Override
    public String toString() {
        return "Arrangement(spacing=" + spacingDp + ".dp, bias=" + bias + ')';
    }
}
