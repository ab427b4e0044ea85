/*
 * Layout modifier node that measures its child with the incoming constraints and reports the
 * child's own size. It places the child through a PlaceBlock that is given this node.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends ModifierNode implements LayoutModifierNode {

    public Output block;

    public BlockGraphicsLayerModifier(Output block) {
        this.block = block;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        Placeable placeable = measurable.measure(j);

        // The layout takes exactly the child's width and height, and the empty map means no
        // alignment lines are reported.
        return measureScope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, new PlaceBlock(placeable, 8, this));
    }

    @Override
    public final boolean isClipped() {
        return false;
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ')';
    }
}
