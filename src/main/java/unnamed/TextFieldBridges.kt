package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// The parts of the outlined text field copies in EqualityPolicy (defaultColors, containerBox, decorationBox).
typealias iz = @Composable () -> Unit
typealias oj = @Composable () -> Unit
typealias l40 = InteractionSource
typealias r31 = Shape
typealias nh1 = VisualTransformation
typealias wp0 = PaddingValues
typealias z51 = State<Any?>
typealias xr = Dp
typealias gd = BorderStroke
typealias d91 = TextFieldColors
typealias ai = ColorScheme
typealias eb1 = TextSelectionColors

// The container and indicator colours, packed.
val TextFieldColors.e: ULong get() = focusedContainerColor.value
val TextFieldColors.f: ULong get() = unfocusedContainerColor.value
val TextFieldColors.g: ULong get() = disabledContainerColor.value
val TextFieldColors.l: ULong get() = focusedIndicatorColor.value
val TextFieldColors.m: ULong get() = unfocusedIndicatorColor.value
val TextFieldColors.n: ULong get() = disabledIndicatorColor.value

private val outlinedColors = WeakHashMap<ColorScheme, TextFieldColors>()

// The outlined colours cached for a scheme.
var ColorScheme.S: TextFieldColors?
    get() = outlinedColors[this]
    set(colors) {
        outlinedColors[this] = colors
    }

object bi {
    @JvmField
    val a: CompositionLocal<ColorScheme> = MaterialLocals.colorScheme()

    // A scheme colour by its token number.
    fun c(scheme: ColorScheme, token: Int): Color = when (token) {
        2 -> scheme.error
        18 -> scheme.onSurface
        19 -> scheme.onSurfaceVariant
        24 -> scheme.outline
        26 -> scheme.primary
        else -> Color.Unspecified
    }
}

object fb1 {
    @JvmField
    val a = LocalTextSelectionColors
}

val Dp.d: Float get() = value

object nf1 {
    @JvmField
    val c: TwoWayConverter<Dp, AnimationVector1D> = Dp.VectorConverter
}

object uo {
    // tween(durationMillis); defaults bit 2 (value 4): easing FastOutSlowInEasing.
    fun <T> S(durationMillis: Int, defaults: Int, easing: Easing?): TweenSpec<T> =
        tween(durationMillis, 0, if ((defaults and 4) != 0) FastOutSlowInEasing else easing!!)
}

object i41 {
    fun a(target: ULong, spec: AnimationSpec<Color>, composer: Composer): State<Color> =
        composer.call { animateColorAsState(Color(target), spec) }
}

object h8 {
    fun <T, V : AnimationVector> a(
        target: T, converter: TwoWayConverter<T, V>, spec: AnimationSpec<T>, visibilityThreshold: T?, label: String,
        composer: Composer, changed: Int, defaults: Int
    ): State<T> = composer.call { animateValueAsState(target, converter, spec, visibilityThreshold, label) }
}

object ba0 {
    fun <T> E(value: T, composer: Composer): State<T> = composer.call { rememberUpdatedState(value) }
}

object s40 {
    suspend fun <T> S(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    fun t(source: InteractionSource, composer: Composer, changed: Int): State<Boolean> =
        composer.call { source.collectIsFocusedAsState() }
}

object kd {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.call { Box(modifier) }
}

fun gd(width: Float, fill: Long): BorderStroke = BorderStroke(width.dp, SolidColor(Color(fill.toULong())))
val BorderStroke.a: Dp get() = width
val BorderStroke.b: Brush get() = brush
fun BorderModifierNodeElement(width: Dp, brush: Brush, shape: Shape): Modifier = Modifier.border(width, brush, shape)
fun Modifier.f(other: Modifier): Modifier = then(other)
fun drawWithCache(modifier: Modifier, block: CacheDrawScope.() -> DrawResult): Modifier = modifier.drawWithCache(block)
fun xp0(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

// containerState::value
class s90(private val state: State<Any?>, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    () -> Any? {
    override fun invoke(): Any? = state.value
}

class g91(private val source: () -> Any?) : ColorProducer {
    override fun invoke(): Color = source() as Color
}

// Fills the shape's outline with the container colour behind the content.
class n91(private val shape: Shape, kind: Int, private val color: ColorProducer) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
        return scope.onDrawBehind { drawOutline(outline, color()) }
    }
}

object o91 {
    const val b_2 = 16f

    fun a(
        value: String, innerTextField: @Composable () -> Unit, visualTransformation: VisualTransformation,
        label: @Composable () -> Unit, placeholder: @Composable () -> Unit, singleLine: Boolean, enabled: Boolean,
        interactionSource: InteractionSource, contentPadding: PaddingValues, colors: TextFieldColors,
        container: @Composable () -> Unit, composer: Composer, changed: Int, changed1: Int
    ) = composer.call {
        OutlinedTextFieldDefaults.DecorationBox(
            value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, false, label,
            placeholder, colors = colors, contentPadding = contentPadding, container = container
        )
    }
}

// The restart lambdas of containerBox and decorationBox.
class yo0(
    private val policy: EqualityPolicy, private val enabled: Boolean, private val interactionSource: InteractionSource,
    private val modifier: Modifier, private val colors: TextFieldColors, private val shape: Shape,
    private val focusedThickness: Float, private val unfocusedThickness: Float, private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = policy.containerBox(
        enabled, interactionSource, modifier, colors, shape, focusedThickness, unfocusedThickness, composer,
        RecomposeScopes.updateChangedFlags(changed or 1), defaults
    )
}

class zo0(
    private val policy: EqualityPolicy, private val value: String, private val innerTextField: @Composable () -> Unit,
    private val enabled: Boolean, private val singleLine: Boolean, private val visualTransformation: VisualTransformation,
    private val interactionSource: InteractionSource, private val label: @Composable () -> Unit,
    private val placeholder: @Composable () -> Unit, private val colors: TextFieldColors,
    private val padding: PaddingValues, private val container: @Composable () -> Unit, private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = policy.decorationBox(
        value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, label, placeholder,
        colors, padding, container, composer, RecomposeScopes.updateChangedFlags(changed or 1)
    )
}
