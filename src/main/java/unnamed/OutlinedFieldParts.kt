/*
 * Supplies the pieces that EqualityPolicy's outlined text field code calls. Colours are cached per
 * ColorScheme in a weak map, and scheme colours are picked by token number. OutlineFill paints the
 * container shape, and DecorationBox forwards to material3's decoration box through a composer
 * held by hand. The two restart classes call containerBox and decorationBox again with their
 * captured arguments.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import java.util.WeakHashMap

// The parts of the outlined text field copies in EqualityPolicy (defaultColors, containerBox, decorationBox).

private val outlinedColors = WeakHashMap<ColorScheme, TextFieldColors>()

// The outlined colours cached for a scheme.
var ColorScheme.defaultOutlinedTextFieldColorsCached: TextFieldColors?
    get() = outlinedColors[this]
    set(colors) {
        // Keys are weak, so a scheme no longer referenced elsewhere drops its cached colours;
        // setting null stores null, which reads the same as no entry.
        outlinedColors[this] = colors
    }

object ColorTokens {
    // A scheme colour by its token number.
    fun fromToken(scheme: ColorScheme, token: Int): Color = when (token) {
        2 -> scheme.error
        18 -> scheme.onSurface
        19 -> scheme.onSurfaceVariant
        24 -> scheme.outline
        26 -> scheme.primary
        else -> Color.Unspecified
    }
}

// Fills the shape's outline with the container colour behind the content.
class OutlineFill(private val shape: Shape, kind: Int, private val color: ColorProducer) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // The outline is rebuilt only when the draw cache is invalidated, such as on a size
        // change, while color() is read on every draw, so a new colour needs no rebuild.
        val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
        return scope.onDrawBehind { drawOutline(outline, color()) }
    }
}

object OutlinedDecoration {
    val TextFieldPadding = 16.dp

    fun DecorationBox(
        value: String, innerTextField: @Composable () -> Unit, visualTransformation: VisualTransformation,
        label: @Composable () -> Unit, placeholder: @Composable () -> Unit, singleLine: Boolean, enabled: Boolean,
        interactionSource: InteractionSource, contentPadding: PaddingValues, colors: TextFieldColors,
        container: @Composable () -> Unit, composer: Composer, changed: Int, changed1: Int
    ) = composer.call {
        // The block runs with changed flags of 0, and isError is always false here.
        OutlinedTextFieldDefaults.DecorationBox(
            value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, false, label,
            placeholder, colors = colors, contentPadding = contentPadding, container = container
        )
    }
}

// The restart lambdas of containerBox and decorationBox.
class ContainerBoxRestart(
    private val policy: EqualityPolicy, private val enabled: Boolean, private val interactionSource: InteractionSource,
    private val modifier: Modifier, private val colors: TextFieldColors, private val shape: Shape,
    private val focusedThickness: Float, private val unfocusedThickness: Float, private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    /**
     * The lowest bit of the recorded changed flags is forced on before
     * RecomposeScopes.updateChangedFlags, and the Int the runtime passes in is ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) = policy.containerBox(
        enabled, interactionSource, modifier, colors, shape, focusedThickness, unfocusedThickness, composer,
        RecomposeScopes.updateChangedFlags(changed or 1), defaults
    )
}

class DecorationBoxRestart(
    private val policy: EqualityPolicy, private val value: String, private val innerTextField: @Composable () -> Unit,
    private val enabled: Boolean, private val singleLine: Boolean, private val visualTransformation: VisualTransformation,
    private val interactionSource: InteractionSource, private val label: @Composable () -> Unit,
    private val placeholder: @Composable () -> Unit, private val colors: TextFieldColors,
    private val padding: PaddingValues, private val container: @Composable () -> Unit, private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * Works like ContainerBoxRestart; the captured padding becomes decorationBox's content
     * padding.
     */
    override fun invoke(composer: Composer, ignored: Int) = policy.decorationBox(
        value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, label, placeholder,
        colors, padding, container, composer, RecomposeScopes.updateChangedFlags(changed or 1)
    )
}
