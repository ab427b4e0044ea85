/*
 * An Output whose accept ignores its scope argument and places the stored Placeable at 0,0,
 * passing the node's current block as the layer.
 */
package unnamed;

/**
 * Places the child at 0,0 with the node's layer block as it is when placement runs.
 */
public final class PlaceBlock implements Output {
    public final Placeable placeable;
    public final int kind;
    public final BlockGraphicsLayerModifier node;

    public PlaceBlock(Placeable placeable, int kind, BlockGraphicsLayerModifier node) {
        this.placeable = placeable;
        this.kind = kind;
        this.node = node;
    }

    @Override
    public void accept(Object scope) {
        placeable.placeWithLayer(0, 0, node.block);
    }
}
