/*
 * Singleton that turns Z ordering on or off for an Android Canvas, calling enableZ or disableZ
 * depending on the flag.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasDepthController {
    public static final CanvasDepthController INSTANCE = new CanvasDepthController();

    public final void setZEnabled(Canvas canvas, boolean enabled) {
        if (enabled) {
            canvas.enableZ();
        } else {
            canvas.disableZ();
        }
    }
}
