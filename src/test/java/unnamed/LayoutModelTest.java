/*
 * Checks the layout model with fake children. Kid clamps its preferred size into whatever
 * constraints it is given and records the resulting Placeable in last. Constraints are packed into
 * a long by ConstraintBits.pack and unpacked by decode, both in the order minWidth, maxWidth,
 * minHeight, maxHeight. assertSize runs placeChildren before the Placeables' x and y are read.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class LayoutModelTest {
    /**
     * With a scale factor of 1f, spacedBy(8f) gives an 8-pixel gap: a ends at 40 and b starts at
     * 48.
     */
    final MeasureScope scope = () -> 1f;

    static class Kid implements Measurable {
        final int w, h;
        final float weight;
        Placeable last;

        Kid(int w, int h, float weight) { this.w = w; this.h = h; this.weight = weight; }

        public Placeable measure(long c) {
            int[] d = decode(c);
            // The size is its preferred value limited to the maximum and raised to the minimum.
            // For example, width 60 under a 0..300 constraint stays 60.
            return last = new Placeable(Math.max(d[0], Math.min(w, d[1])), Math.max(d[2], Math.min(h, d[3])));
        }
        /**
         * A weight of 0 means no parent data, so the child is not weighted.
         */
        public Object getParentData() { return weight == 0 ? null : new WeightUtils.Data(weight, true); }
        /**
         * The intrinsics ignore their argument: the minimum is half the preferred size and the
         * maximum is the full size.
         */
        public int minIntrinsicWidth(int x) { return w / 2; }
        public int maxIntrinsicWidth(int x) { return w; }
        public int minIntrinsicHeight(int x) { return h / 2; }
        public int maxIntrinsicHeight(int x) { return h; }
    }

    static void assertBox(int x, int y, int w, int h, Placeable p) {
        assertArrayEquals(new int[] {x, y, w, h}, new int[] {p.x, p.y, p.width, p.height});
    }

    static void assertSize(int w, int h, MeasureResult r) {
        r.placeChildren();
        assertArrayEquals(new int[] {w, h}, new int[] {r.getWidth(), r.getHeight()});
    }

    @Test
    public void measuresColumn() {
        ColumnMeasurePolicy policy = new ColumnMeasurePolicy(VerticalArrangement.spacedBy(8f), new HorizontalAlignment(0f));
        Kid a = new Kid(40, 40, 0), b = new Kid(60, 30, 1), c = new Kid(20, 100, 2);
        var kids = Arrays.asList(a, b, c);
        // The 400 height is fixed by the weights. 400 − 40 − 2·8 = 344 is split 1:2 between b and
        // c, giving 115 and 229. b sits at 48 and c at 48 + 115 + 8 = 171. Alignment 0f centres
        // children in the width of 60, so a is at x 10 and c is at x 20.
        assertSize(60, 400, policy.measure(scope, kids, ConstraintBits.pack(0, 300, 0, 400)));
        assertBox(10, 0, 40, 40, a.last);
        assertBox(0, 48, 60, 115, b.last);
        assertBox(20, 171, 20, 229, c.last);
        // Weighted children add max(height ÷ weight) × total weight. For the maximum, max(30/1,
        // 100/2) × 3 = 150, and 40 + 150 + 16 = 206. For the minimum, the halves give max(15, 25)
        // × 3 = 75, and 20 + 75 + 16 = 111.
        assertEquals(206, policy.maxIntrinsicHeight(scope, kids, 300));
        assertEquals(111, policy.minIntrinsicHeight(scope, kids, 300));
        assertEquals(60, policy.maxIntrinsicWidth(scope, kids, 300));
        // The widths take the widest child, 60, and half of it, 30.
        assertEquals(30, policy.minIntrinsicWidth(scope, kids, 300));

        // no weights: minHeight, bottom end
        policy = new ColumnMeasurePolicy(VerticalArrangement.BOTTOM, new HorizontalAlignment(1f));
        c = new Kid(20, 10, 0);
        // A minimum height of 100 makes the column 100 tall although the children total 50. BOTTOM
        // places a at 50 and c at 90, and alignment 1f puts c at x 20 inside the width of 40.
        assertSize(40, 100, policy.measure(scope, Arrays.asList(a, c), ConstraintBits.pack(0, 100, 100, 200)));
        assertBox(0, 50, 40, 40, a.last);
        assertBox(20, 90, 20, 10, c.last);
    }

    static int[] decode(long c) {
        return new int[] {ConstraintValues.minWidth(c), ConstraintValues.maxWidth(c), ConstraintValues.minHeight(c), ConstraintValues.maxHeight(c)};
    }

    @Test
    public void createsConstraints() {
        ColumnMeasurePolicy p = new ColumnMeasurePolicy(VerticalArrangement.TOP, new HorizontalAlignment(-1f));
        int inf = Integer.MAX_VALUE;
        // The first two arguments become the height bounds and the third becomes the maximum
        // width, while the minimum width is 0.
        assertArrayEquals(new int[] {0, 300, 5, 100}, decode(p.createConstraints(5, 100, 300, false)));
        // When the flag is false, these sizes are rejected. When it is true, they come back as the
        // asserted values, and an unbounded maximum stays unbounded.
        assertThrows(IllegalArgumentException.class, () -> p.createConstraints(0, 100000, 100000, false));
        assertArrayEquals(new int[] {0, 8190, 0, 100000}, decode(p.createConstraints(0, 100000, 100000, true)));
        assertArrayEquals(new int[] {0, inf, 10, inf}, decode(p.createConstraints(10, inf, inf, true)));
    }

    @Test
    public void graphicsLayerKeepsSize() {
        Kid kid = new Kid(30, 20, 0);
        BlockGraphicsLayerModifier node = new BlockGraphicsLayerModifier(v -> { });
        MeasureResult r = node.measure(scope, kid, ConstraintBits.pack(0, 100, 0, 100));
        Output later = v -> { };
        // The block is swapped after measure but before placement. The placed child then carries
        // the new block, so the block is read when children are placed.
        node.block = later;
        assertSize(30, 20, r);
        assertBox(0, 0, 30, 20, kid.last);
        assertSame(later, kid.last.layerBlock);
    }
}
