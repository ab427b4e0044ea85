/*
 * Runs under Robolectric to check two Android helpers: CanvasDepthController switching Z on and
 * off on a Canvas, and ScrollFactors reading scroll factors from a ViewConfiguration.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.view.ViewConfiguration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {

    @Test
    public void switchesZOnACanvasAndReadsScrollFactors() {
        StringBuilder calls = new StringBuilder();
        // The subclass records enableZ and disableZ calls in order, so the assertion proves that
        // true maps to enable and false to disable.
        Canvas canvas = new Canvas() {
            @Override public void enableZ() { calls.append("on "); }
            @Override public void disableZ() { calls.append("off "); }
        };
        CanvasDepthController.INSTANCE.setZEnabled(canvas, true);
        CanvasDepthController.INSTANCE.setZEnabled(canvas, false);
        assertEquals("on off ", calls.toString());

        // Both factors are expected to be 64 for the application's default ViewConfiguration.
        ViewConfiguration config = ViewConfiguration.get(RuntimeEnvironment.getApplication());
        assertEquals(64f, ScrollFactors.getHorizontalScrollFactor(config), 0f);
        assertEquals(64f, ScrollFactors.getVerticalScrollFactor(config), 0f);
    }
}
