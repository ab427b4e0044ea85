/*
 * A node that measures one child under packed constraints and returns a MeasureResult.
 */
package unnamed;

public interface LayoutModifierNode {
    MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints);
}
