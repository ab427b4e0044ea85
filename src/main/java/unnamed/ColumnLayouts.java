/*
 * Measures a vertical stack of children for a LayoutPolicy in two passes and returns the policy's
 * placement result. Children already measured are reused from placeables, which the method fills
 * in place, and sizes collects every child's height for arrange.
 */
package unnamed;

import java.util.List;

public final class ColumnLayouts {

    /**
     * Children without weight are measured first with the height left over; the rest is shared
     * by weight (a fill child gets exactly its share). Then the children are arranged along the
     * height and placed by the policy.
     */
    public static MeasureResult measureColumn(LayoutPolicy policy, int minWidth, int maxWidth, int minHeight, int maxHeight, int spacingPx, MeasureScope scope, List measurables, Placeable[] placeables, int count) {
        float totalWeight = 0.0f;
        int weightedCount = 0;
        int fixed = 0;
        int cross = 0;
        int lastGap = 0;
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            Measurable child = (Measurable) measurables.get(i);
            float weight = WeightUtils.weight(WeightUtils.parentData(child));
            if (weight > 0.0f) {
                totalWeight += weight;
                weightedCount++;
            } else {
                // Each fixed child may use only the height not yet taken; with unbounded height
                // the constraint stays unbounded.
                int remaining = maxHeight - fixed;
                Placeable p = placeables[i] != null ? placeables[i] : child.measure(policy.createConstraints(0, maxHeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(remaining, 0), maxWidth, false));
                int h = policy.getPlaceableHeight(p);
                sizes[i] = h;
                // The gap after a child shrinks when room runs out: with spacing 8, maxHeight 50
                // and a child 45 pixels tall, the gap is 5.
                lastGap = Math.min(spacingPx, Math.max(remaining - h, 0));
                fixed += h + lastGap;
                cross = Math.max(cross, policy.getPlaceableWidth(p));
                placeables[i] = p;
            }
        }
        int weightedSpace = 0;
        if (weightedCount == 0) {
            // With no weighted children the trailing gap is dropped; otherwise it stays as part of
            // the fixed height.
            fixed -= lastGap;
        } else {
            int target = maxHeight != Integer.MAX_VALUE ? maxHeight : minHeight;
            long spacingTotal = (long) spacingPx * (weightedCount - 1);
            // The free height for weights is clamped at zero, after one gap between each pair of
            // weighted children.
            long rest = Math.max(target - fixed - spacingTotal, 0L);
            float unit = rest / totalWeight;
            // remainder collects the rounding error of all shares: rest 100 over three weights of
            // 1 gives a unit of 33.33, shares of 33 each and a remainder of 1.
            long remainder = rest;
            for (int i = 0; i < count; i++) {
                remainder -= Math.round(unit * WeightUtils.weight(WeightUtils.parentData((Measurable) measurables.get(i))));
            }
            for (int i = 0; i < count; i++) {
                if (placeables[i] == null) {
                    Measurable child = (Measurable) measurables.get(i);
                    WeightUtils.Data data = WeightUtils.parentData(child);
                    float weight = WeightUtils.weight(data);
                    if (!(weight > 0.0f)) {
                        throw new IllegalStateException("All weights <= 0 should have placeables");
                    }
                    // The error is paid back one pixel per child in order, so the first child gets
                    // 34 and the others 33; a negative remainder takes pixels away instead.
                    int sign = Long.signum(remainder);
                    remainder -= sign;
                    int size = Math.max(0, Math.round(unit * weight) + sign);
                    Placeable p = child.measure(policy.createConstraints(WeightUtils.fill(data) && size != Integer.MAX_VALUE ? size : 0, size, maxWidth, true));
                    int h = policy.getPlaceableHeight(p);
                    sizes[i] = h;
                    weightedSpace += h;
                    cross = Math.max(cross, policy.getPlaceableWidth(p));
                    placeables[i] = p;
                }
            }
            int space = (int) (weightedSpace + spacingTotal);
            // Clamped so weighted children never push the total past maxHeight.
            weightedSpace = space < 0 ? 0 : Math.min(space, maxHeight - fixed);
        }
        // The layout is at least minHeight and minWidth even when the children are smaller.
        int layoutHeight = Math.max(Math.max(fixed + weightedSpace, 0), minHeight);
        int layoutWidth = Math.max(cross, minWidth);
        int[] positions = new int[count];
        policy.arrange(layoutHeight, scope, sizes, positions);
        return policy.placeChildren(placeables, scope, positions, layoutHeight, layoutWidth);
    }
}
