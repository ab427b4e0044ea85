/*
 * Lets composables written in Java build Compose modifiers from plain floats and packed colour
 * longs, and names the function type those composables implement. For example, the two-value
 * padding with defaults 2 and horizontal 8 gives 8.dp horizontally and 0.dp vertically. A set bit
 * in defaults always wins over the value passed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// A @Composable LazyItemScope.() -> Unit written in Java (SlideEditorItem).
interface ComposableLambda : Function3<Any?, Any?, Any?, Any?>

// The modifiers SlideEditorItem uses (sizes in dp, colours packed).
object Modifiers {
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * The packed long is read as the ULong that Compose's Color holds, so its bits must already
     * follow Compose's colour layout.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    // padding(horizontal, vertical); bit 1 of defaults: vertical 0, bit 0: horizontal 0.
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            if ((defaults and 1) != 0) 0.dp else horizontal.dp,
            if ((defaults and 2) != 0) 0.dp else vertical.dp
        )
}
