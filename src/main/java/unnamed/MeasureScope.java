/*
 * layout builds a MeasureResult from fixed sizes and alignment lines whose placeChildren defers to
 * placementBlock, so placement runs only when that method is called.
 */
package unnamed;

import java.util.Map;

public interface MeasureScope extends IntrinsicMeasureScope {

    default MeasureResult layout(int width, int height, Map alignmentLines, Output placementBlock) {
        // Inside the anonymous class, this is the MeasureResult, so the scope is captured first
        // and passed to placementBlock.
        MeasureScope scope = this;
        return new MeasureResult() {
            @Override
            public void placeChildren() {
                placementBlock.accept(scope);
            }

            @Override
            public Map alignmentLines() {
                return alignmentLines;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        };
    }
}
