/*
 * Measures, places and sizes the children of a vertical stack. measure unpacks the min and max
 * width and height from the packed constraints, turns the arrangement's spacing into pixels and
 * passes them to ColumnLayouts.measureColumn. placeChildren then reports a layout of the final
 * size whose placement step is a ColumnPlacement holding the placeables and their offsets. arrange
 * hands the vertical positions to the arrangement. The four intrinsic methods estimate sizes
 * without a full measure: heights add up fixed children, scaled weighted children and gaps; widths
 * first give unweighted children their height and then split what is left by weight.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements MeasurePolicy, LayoutPolicy {

    public final VerticalArrangement verticalArrangement;
    public final HorizontalAlignment horizontalAlignment;

    public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }

    /**
     * Builds the final result with no alignment lines; the ColumnPlacement it creates keeps the
     * placeables, this policy, the layout width and the offsets until placement runs.
     */
    @Override
    public final MeasureResult placeChildren(Placeable[] placeables, MeasureScope measureScope, int[] offsets, int layoutHeight, int layoutWidth) {
        return measureScope.layout(layoutWidth, layoutHeight, EmptyMap.INSTANCE, new ColumnPlacement(placeables, this, layoutWidth, measureScope, offsets));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        int spacingPx = scope.toPx(this.verticalArrangement.spacing());
        // An empty column is 0 high, and it returns before the spacing term, so size - 1 never
        // goes negative.
        if (measurables.isEmpty()) {
            return 0;
        }
        float totalWeight = 0.0f;
        int maxHeightPerWeight = 0;
        int index = 0;
        int size = measurables.size();
        int fixedHeight = 0;
        // weighted children need enough height per unit of weight to fit the tallest of them
        while (index < size) {
            Measurable child = (Measurable) measurables.get(index);
            float weight = WeightUtils.weight(WeightUtils.parentData(child));
            int childHeight = child.maxIntrinsicHeight(width);
            // Zero weight means a fixed child that adds its full height; a negative weight fits
            // neither branch, so that child adds nothing.
            if (weight == 0.0f) {
                fixedHeight += childHeight;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                // Height per unit of weight is rounded, so a child 100 high with weight 2 needs 50
                // per unit.
                maxHeightPerWeight = Math.max(maxHeightPerWeight, Math.round(((float) childHeight) / weight));
            }
            index++;
        }
        // Example with spacing 8: A is fixed at 40, B has weight 1 and height 30, C has weight 2
        // and height 100. Per unit the need is max(30, 50) = 50, times total weight 3 gives 150,
        // so the result is 40 + 150 + 8 * 2 = 206.
        return fixedHeight + Math.round(((float) maxHeightPerWeight) * totalWeight) + spacingPx * (measurables.size() - 1);
    }

    @Override
    public final void arrange(int totalSize, MeasureScope measureScope, int[] sizes, int[] positions) {
        this.verticalArrangement.arrange(totalSize, measureScope, sizes, positions);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        int spacingPx = scope.toPx(this.verticalArrangement.spacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        // The gaps between children are reserved first, but never more than the height given.
        int usedHeight = Math.min(spacingPx * (measurables.size() - 1), height);
        float totalWeight = 0.0f;
        int index = 0;
        int size = measurables.size();
        int crossSize = 0;
        // unweighted children take their height first, the rest is shared by weight
        while (index < size) {
            Measurable child = (Measurable) measurables.get(index);
            float weight = WeightUtils.weight(WeightUtils.parentData(child));
            if (weight == 0.0f) {
                // Each fixed child is capped at the height still left; an unbounded height stays
                // Integer.MAX_VALUE so nothing is subtracted from it.
                int availableForWeightedChildren = height == Integer.MAX_VALUE ? Integer.MAX_VALUE : height - usedHeight;
                int assignedHeight = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), availableForWeightedChildren);
                usedHeight += assignedHeight;
                crossSize = Math.max(crossSize, child.minIntrinsicWidth(assignedHeight));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
            index++;
        }
        int heightPerWeight;
        // With no weighted children, the value is unused. With unbounded height, each weighted
        // child is asked for its width at unbounded height.
        if (totalWeight == 0.0f) {
            heightPerWeight = 0;
        } else if (height == Integer.MAX_VALUE) {
            heightPerWeight = Integer.MAX_VALUE;
        } else {
            // Example: height 200, spacing 10, one fixed child 50 high, weights 1 and 3.
            // usedHeight is 20 + 50 = 70, and round(130 / 4) = 33 per unit.
            heightPerWeight = Math.round(((float) Math.max(height - usedHeight, 0)) / totalWeight);
        }
        int weightedIndex = 0;
        int count = measurables.size();
        while (weightedIndex < count) {
            Measurable child = (Measurable) measurables.get(weightedIndex);
            float weight = WeightUtils.weight(WeightUtils.parentData(child));
            if (weight > 0.0f) {
                // Each weighted child is measured at its share; with 33 per unit, weights 1 and 3
                // get 33 and 99.
                crossSize = Math.max(crossSize, child.minIntrinsicWidth(heightPerWeight != Integer.MAX_VALUE ? Math.round(((float) heightPerWeight) * weight) : Integer.MAX_VALUE));
            }
            weightedIndex++;
        }
        return crossSize;
    }

    @Override
    public final long createConstraints(int minWidth, int maxWidth, int minHeight, boolean offset) {
        int cappedMax;
        if (!offset) {
            // Without offset, the four values are packed as given, with no capping.
            return ConstraintBits.pack(0, minHeight, minWidth, maxWidth);
        }
        // The minimum width is capped at 262142. The maximum is capped the same way unless it is
        // Integer.MAX_VALUE, which is kept as unbounded.
        int cappedMin = Math.min(minWidth, 262142);
        if (maxWidth == Integer.MAX_VALUE) {
            cappedMax = maxWidth;
        } else {
            cappedMax = Math.min(maxWidth, 262142);
        }
        // The bit count comes from the capped maximum, or from the capped minimum when the maximum
        // is unbounded. An unbounded minHeight skips the Math.min so it stays Integer.MAX_VALUE.
        int bits = ConstraintBits.bitsFor(cappedMax == Integer.MAX_VALUE ? cappedMin : cappedMax);
        int limit = minHeight != Integer.MAX_VALUE ? Math.min(bits, minHeight) : Integer.MAX_VALUE;
        return ConstraintBits.pack(Math.min(bits, 0), limit, cappedMin, cappedMax);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ColumnMeasurePolicy) {
            // Two policies are equal when both their arrangement and their alignment are equal.
            return this.verticalArrangement.equals(((ColumnMeasurePolicy) other).verticalArrangement) && this.horizontalAlignment.equals(((ColumnMeasurePolicy) other).horizontalAlignment);
        }
        return false;
    }

    @Override
    public final int getPlaceableWidth(Placeable obj) {
        return obj.width;
    }

    @Override
    public final MeasureResult measure(MeasureScope self, List measurables, long constraints) {
        int childrenCount = measurables.size();
        // A fresh array with one slot per child is passed along with the child count.
        return ColumnLayouts.measureColumn(this, ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints), ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints), self.toPx(this.verticalArrangement.spacing()), self, measurables, new Placeable[childrenCount], childrenCount);
    }

    /**
     * Same sum as maxIntrinsicHeight, but it uses each child's minimum intrinsic height at the
     * given width.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
        int spacingPx = scope.toPx(this.verticalArrangement.spacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        float totalWeight = 0.0f;
        int maxHeightPerWeight = 0;
        int index = 0;
        int size = measurables.size();
        int fixedHeight = 0;
        while (index < size) {
            Measurable child = (Measurable) measurables.get(index);
            float weight = WeightUtils.weight(WeightUtils.parentData(child));
            int childHeight = child.minIntrinsicHeight(width);
            if (weight == 0.0f) {
                fixedHeight += childHeight;
            } else if (weight > 0.0f) {
                totalWeight += weight;
                maxHeightPerWeight = Math.max(maxHeightPerWeight, Math.round(((float) childHeight) / weight));
            }
            index++;
        }
        return fixedHeight + Math.round(((float) maxHeightPerWeight) * totalWeight) + spacingPx * (measurables.size() - 1);
    }

    @Override
    public final int hashCode() {
        // The hash uses only the alignment's bias, mixed with the arrangement's hash times 31.
        int alignmentHash = Float.hashCode(this.horizontalAlignment.bias);
        return (this.verticalArrangement.hashCode() * 31) + alignmentHash;
    }

    @Override
    public final int getPlaceableHeight(Placeable obj) {
        return obj.height;
    }

    /**
     * Same two passes as minIntrinsicWidth, but the widest maximum intrinsic width is kept. Fixed
     * children are still capped at their maximum intrinsic height.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
        int spacingPx = scope.toPx(this.verticalArrangement.spacing());
        if (measurables.isEmpty()) {
            return 0;
        }
        int usedHeight = Math.min(spacingPx * (measurables.size() - 1), height);
        float totalWeight = 0.0f;
        int index = 0;
        int size = measurables.size();
        int crossSize = 0;
        while (index < size) {
            Measurable child = (Measurable) measurables.get(index);
            float weight = WeightUtils.weight(WeightUtils.parentData(child));
            if (weight == 0.0f) {
                int availableForWeightedChildren = height == Integer.MAX_VALUE ? Integer.MAX_VALUE : height - usedHeight;
                int assignedHeight = Math.min(child.maxIntrinsicHeight(Integer.MAX_VALUE), availableForWeightedChildren);
                usedHeight += assignedHeight;
                crossSize = Math.max(crossSize, child.maxIntrinsicWidth(assignedHeight));
            } else if (weight > 0.0f) {
                totalWeight += weight;
            }
            index++;
        }
        int heightPerWeight;
        if (totalWeight == 0.0f) {
            heightPerWeight = 0;
        } else if (height == Integer.MAX_VALUE) {
            heightPerWeight = Integer.MAX_VALUE;
        } else {
            heightPerWeight = Math.round(((float) Math.max(height - usedHeight, 0)) / totalWeight);
        }
        int weightedIndex = 0;
        int count = measurables.size();
        while (weightedIndex < count) {
            Measurable child = (Measurable) measurables.get(weightedIndex);
            float weight = WeightUtils.weight(WeightUtils.parentData(child));
            if (weight > 0.0f) {
                crossSize = Math.max(crossSize, child.maxIntrinsicWidth(heightPerWeight != Integer.MAX_VALUE ? Math.round(((float) heightPerWeight) * weight) : Integer.MAX_VALUE));
            }
            weightedIndex++;
        }
        return crossSize;
    }

    @Override
    public final String toString() {
        return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ")";
    }
}
