/*
 * Places each column child when placement runs: x aligns the child's width within layoutWidth by
 * the policy's horizontal alignment, and y comes from offsets. placeables and offsets are matched
 * by index, and the value passed to accept is ignored.
 */
package unnamed;

public final class ColumnPlacement implements Output {
    public final Placeable[] placeables;
    public final ColumnMeasurePolicy policy;
    public final int layoutWidth;
    public final MeasureScope scope;
    public final int[] offsets;

    public ColumnPlacement(Placeable[] placeables, ColumnMeasurePolicy policy, int layoutWidth, MeasureScope scope, int[] offsets) {
        this.placeables = placeables;
        this.policy = policy;
        this.layoutWidth = layoutWidth;
        this.scope = scope;
        this.offsets = offsets;
    }

    @Override
    public void accept(Object ignored) {
        for (int i = 0; i < placeables.length; i++) {
            Placeable p = placeables[i];
            p.place(policy.horizontalAlignment.align(p.width, layoutWidth), offsets[i]);
        }
    }
}
