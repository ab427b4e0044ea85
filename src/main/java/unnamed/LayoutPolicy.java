/*
 * measureColumn drives this interface: it calls createConstraints for each child and reads the two
 * size getters. arrange then writes main-axis positions into outPositions, and placeChildren
 * builds the result.
 */
package unnamed;

/**
 * The row/column part of a measure policy: main axis first, cross axis second.
 */
public interface LayoutPolicy {
    MeasureResult placeChildren(Placeable[] placeables, MeasureScope scope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize);

    void arrange(int mainAxisLayoutSize, MeasureScope scope, int[] childSizes, int[] outPositions);

    long createConstraints(int mainAxisMin, int mainAxisMax, int crossAxisMax, boolean prioritizeMainAxis);

    int getPlaceableWidth(Placeable placeable);

    int getPlaceableHeight(Placeable placeable);
}
