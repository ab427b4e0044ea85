/*
 * Holds one class whose integer kind picks how two values are compared for snapshot state and how
 * the object names itself, while the other Compose interfaces it implements get fixed,
 * pass-through answers. Its companion holds shared alignment, policy and density constants, the
 * process-wide auth token and base URL, helpers that rebuild slide-deck JSON, and the request and
 * fetch wrappers that every network call goes through. Instance methods call the backend's
 * document, drive, update and auth endpoints, parse the reply string with kotlinx.serialization
 * and map it into result objects. The two composable helpers draw an outlined text field's
 * animated border and container, and forward its decoration slots with the composer's change bits
 * repacked.
 */
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.BiasAlignment.Horizontal
import androidx.compose.ui.BiasAlignment.Vertical
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy.SlotIdsSet
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Only equivalent and toString read kind, and they treat 17, 23 and 28 specially; every other
 * interface member returns the same fixed value whatever kind holds.
 */
class EqualityPolicy(@JvmField val kind: Int) :
    qn, BuildDrawCacheParams, OverscrollEffect, DrawModifier, SnapshotMutationPolicy<Any?>, SubcomposeSlotReusePolicy {

    /**
     * All members here are shared by every instance, so writing authToken or baseUrl changes them
     * for all callers at once.
     */
    companion object {
        /**
         * Starts as null and is set by login from the server's reply; it stays set until something
         * reassigns it.
         */
        @JvmField
        var authToken: String? = null

        /**
         * Read from the api.base.url system property once, when the class is initialised, falling
         * back to a local default; it is a var, so it can be reassigned later.
         */
        @JvmField
        var baseUrl: String = System.getProperty("api.base.url", "http://localhost:8080")

        /**
         * Bias runs from -1 (start or top) to 1 (end or bottom) on each axis, so TopStart is (-1,
         * -1) and Center is (0, 0).
         */
        @JvmField
        val TopStart = BiasAlignment(-1f, -1f)

        @JvmField
        val TopCenter = BiasAlignment(0f, -1f)

        @JvmField
        val TopEnd = BiasAlignment(1f, -1f)

        @JvmField
        val CenterStart = BiasAlignment(-1f, 0f)

        @JvmField
        val Center = BiasAlignment(0f, 0f)

        @JvmField
        val CenterEnd = BiasAlignment(1f, 0f)

        @JvmField
        val BottomStart = BiasAlignment(-1f, 1f)

        @JvmField
        val BottomCenter = BiasAlignment(0f, 1f)

        @JvmField
        val BottomEnd = BiasAlignment(1f, 1f)

        /**
         * These hold one axis only: Horizontal gives a bias along x, Vertical along y.
         */
        @JvmField
        val StartAlignment = Horizontal(-1f)

        @JvmField
        val CenterHorizontalAlignment = Horizontal(0f)

        @JvmField
        val EndAlignment = Horizontal(1f)

        @JvmField
        val TopAlignment = Vertical(-1f)

        @JvmField
        val CenterVerticalAlignment = Vertical(0f)

        @JvmField
        val BottomAlignment = Vertical(1f)

        /**
         * Every numbered policy compares with ==, because equivalent only treats kinds 17 and 23
         * differently; PolicyOne.equivalent("a", "a") is true.
         */
        @JvmField
        val PolicyOne = EqualityPolicy(1)

        @JvmField
        val PolicyTwo = EqualityPolicy(2)

        @JvmField
        val PolicyThree = EqualityPolicy(3)

        @JvmField
        val PolicyFour = EqualityPolicy(4)

        @JvmField
        val PolicyFive = EqualityPolicy(5)

        @JvmField
        val PolicySix = EqualityPolicy(6)

        @JvmField
        val PolicySeven = EqualityPolicy(7)

        /**
         * A density of 1 with a font scale of 1, returned by the density getter, so no scaling is
         * applied.
         */
        @JvmField
        val UnitSize = Density(1f, 1f)

        @JvmField
        val PolicyEight = EqualityPolicy(8)

        @JvmField
        val PolicyNine = EqualityPolicy(9)

        @JvmField
        val PolicyTen = EqualityPolicy(10)

        @JvmField
        val PolicyEleven = EqualityPolicy(11)

        @JvmField
        val PolicyTwelve = EqualityPolicy(12)

        @JvmField
        val PolicyThirteen = EqualityPolicy(13)

        @JvmField
        val PolicyFourteen = EqualityPolicy(14)

        @JvmField
        val PolicyFifteen = EqualityPolicy(15)

        @JvmField
        val PolicySixteen = EqualityPolicy(16)

        /**
         * Kind 17 makes equivalent return false for every pair, even one value compared with
         * itself.
         */
        @JvmField
        val NeverEqualPolicy = EqualityPolicy(17)

        @JvmField
        val PolicyEighteen = EqualityPolicy(18)

        @JvmField
        val PolicyNineteen = EqualityPolicy(19)

        @JvmField
        val PolicyTwenty = EqualityPolicy(20)

        @JvmField
        val PolicyTwentyOne = EqualityPolicy(21)

        @JvmField
        val PolicyTwentyTwo = EqualityPolicy(22)

        /**
         * Kind 23 compares by identity, so two equal strings held in separate objects count as
         * different.
         */
        @JvmField
        val ReferentialEqualityPolicy = EqualityPolicy(23)

        @JvmField
        val PolicyTwentyFour = EqualityPolicy(24)

        @JvmField
        val PolicyTwentyFive = EqualityPolicy(25)

        @JvmField
        val PolicyTwentySix = EqualityPolicy(26)

        @JvmField
        val LoggerTwentyOne = u8(21)

        @JvmField
        val LoggerTwentyTwo = u8(22)

        @JvmField
        val LoggerTwentyThree = u8(23)

        @JvmField
        val LoggerTwentyFour = u8(24)

        /**
         * Compares with ==, the same as the numbered policies; kind 28 only changes what toString
         * returns.
         */
        @JvmField
        val StructuralEqualityPolicy = EqualityPolicy(28)

        @JvmField
        val LoggerTwentyEight = u8(28)

        @JvmField
        val LoggerTwentyNine = u8(29)

        /**
         * Sends a PUT whose body is a JSON object with title and then content, and returns
         * whatever request returns.
         */
        @JvmStatic
        suspend fun updateDocument(id: String, title: String, content: JsonObject): Any? = request(
            "PUT",
            "/api/documents/${id}",
            JsonObject(linkedMapOf<String, JsonElement>("title" to JsonPrimitive(title), "content" to content)).toString()
        )

        /**
         * Keeps only elements whose type is the string text, and joins what SlideContent(3) makes
         * of each with " · "; two text elements A and B give "A · B".
         */
        @JvmStatic
        fun elementsText(slide: JsonElement): String {
            // A slide without an elements key yields an empty string; a non-array elements value
            // or a non-object element throws instead.
            val elements = slide.jsonObject["elements"] ?: return ""
            return elements.jsonArray
                .filter { (it.jsonObject["type"]?.jsonPrimitive?.content) == "text" }
                .joinToString(" · ", transform = SlideContent(3))
        }

        /**
         * Builds a new slide object rather than editing the one passed in, so callers must keep
         * the returned value.
         */
        @JvmStatic
        fun addElement(slide: JsonObject, element: JsonObject): JsonObject {
            // Missing bg becomes "#ffffff" and missing transition becomes "None"; keys other than
            // bg, transition, notes and elements are not copied over.
            val map = linkedMapOf<String, JsonElement>(
                "bg" to (slide["bg"] ?: JsonPrimitive("#ffffff")),
                "transition" to (slide["transition"] ?: JsonPrimitive("None"))
            )
            // notes is copied only when present, so a slide without notes does not gain a null
            // entry.
            slide["notes"]?.let { map["notes"] = it }
            val els = mutableListOf<JsonElement>()
            slide["elements"]?.jsonArray?.forEach(els::add)
            // The new element goes last, so it sits after every existing element in the list.
            els += element
            map["elements"] = JsonArray(els)
            return JsonObject(map)
        }

        @JvmStatic
        fun defaultColors(changed: Int, composer: Composer): TextFieldColors {
            // Reads the color scheme through the composer from MaterialLocals.colorScheme(); the
            // changed argument is not used.
            return colorsFromScheme(composer.consume(MaterialLocals.colorScheme()), composer)
        }

        // Builds the colors once per color scheme and caches them on it.
        @JvmStatic
        fun colorsFromScheme(scheme: ColorScheme, composer: Composer): TextFieldColors {
            // The cache lives on the scheme, so every caller using the same scheme shares one set,
            // fixed at first use. Disabled entries use alpha 0.38 and one entry uses 0.12.
            var colors = scheme.defaultOutlinedTextFieldColorsCached
            // The replace group wraps both the cached and the uncached path, so the group
            // structure is the same whether or not the colors already exist.
            composer.startReplaceGroup(1540400102)
            if (colors == null) {
                val transparent = Color.Transparent
                val created = TextFieldColors(
                    ColorTokens.fromToken(scheme, 18), ColorTokens.fromToken(scheme, 18), ColorTokens.fromToken(scheme, 18).copy(alpha = 0.38f), ColorTokens.fromToken(scheme, 18),
                    transparent, transparent, transparent, transparent,
                    ColorTokens.fromToken(scheme, 26), ColorTokens.fromToken(scheme, 2), composer.consume(LocalTextSelectionColors), ColorTokens.fromToken(scheme, 26), ColorTokens.fromToken(scheme, 24),
                    ColorTokens.fromToken(scheme, 18).copy(alpha = 0.12f), ColorTokens.fromToken(scheme, 2), ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 19),
                    ColorTokens.fromToken(scheme, 18).copy(alpha = 0.38f),
                    ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 18).copy(alpha = 0.38f),
                    ColorTokens.fromToken(scheme, 2),
                    ColorTokens.fromToken(scheme, 26), ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 18).copy(alpha = 0.38f), ColorTokens.fromToken(scheme, 2),
                    ColorTokens.fromToken(scheme, 19),
                    ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 18).copy(alpha = 0.38f), ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 19),
                    ColorTokens.fromToken(scheme, 19),
                    ColorTokens.fromToken(scheme, 18).copy(alpha = 0.38f), ColorTokens.fromToken(scheme, 2), ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 19),
                    ColorTokens.fromToken(scheme, 19).copy(alpha = 0.38f),
                    ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 19), ColorTokens.fromToken(scheme, 19).copy(alpha = 0.38f),
                    ColorTokens.fromToken(scheme, 19)
                )
                // Storing the set on the scheme before returning means the next call with this
                // scheme skips building it.
                scheme.defaultOutlinedTextFieldColorsCached = created
                colors = created
            }
            composer.endReplaceGroup()
            return colors
        }

        /**
         * Maps over every slide and applies transform only at index; an index out of range leaves
         * every slide as it was but still rebuilds the deck.
         */
        @JvmStatic
        fun replaceSlide(index: Int, transform: (JsonObject) -> JsonElement, deck: JsonObject): JsonObject {
            // Throws if the deck has no slides key or it is not an array.
            val slides = deck["slides"]!!.jsonArray
                .mapIndexed { i, item -> if (i == index) transform(item.jsonObject) else item }
            // The rebuilt deck keeps only theme and slides, with theme defaulting to "office" when
            // absent.
            return JsonObject(
                linkedMapOf<String, JsonElement>(
                    "theme" to (deck["theme"] ?: JsonPrimitive("office")),
                    "slides" to JsonArray(slides)
                )
            )
        }

        /**
         * apiRequest takes the path before the method; what it builds from them is run as the
         * block of withContext on the IO dispatcher, so the request runs off the caller's thread.
         */
        @JvmStatic
        suspend fun request(method: String, path: String, payload: String?): Any? =
            withContext(Dispatchers.IO, apiRequest(path, method, payload, null, 0))

        /**
         * A GET with no body; every read-only endpoint below goes through it.
         */
        @JvmStatic
        suspend fun fetch(path: String): Any? = request("GET", path, null)
    }

    /**
     * With the same two strings held in separate objects, ReferentialEqualityPolicy returns false
     * and StructuralEqualityPolicy returns true.
     */
    override fun equivalent(first: Any?, second: Any?): Boolean = when (kind) {
        17 -> false
        23 -> first === second
        else -> first == second
    }

    override val density: Density get() = UnitSize

    /**
     * Returns -1 for any argument.
     */
    override fun b(parameter: Any?): Int = -1

    override val size: Size get() = Size.Unspecified

    /**
     * Hands the whole delta to performScroll and returns its result, so this effect consumes none
     * of the scroll itself.
     */
    override fun applyToScroll(delta: Offset, source: NestedScrollSource, performScroll: (Offset) -> Offset): Offset =
        performScroll(delta)

    /**
     * Draws only the wrapped content and adds nothing of its own.
     */
    override fun ContentDrawScope.draw() {
        drawContent()
    }

    /**
     * Clearing the set means no slot is kept for reuse after it leaves composition.
     */
    override fun getSlotsToRetain(slotIds: SlotIdsSet) {
        slotIds.clear()
    }

    /**
     * Always false, matching applyToScroll and applyToFling, which only pass their input through.
     */
    override val isInProgress: Boolean get() = false

    override val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr

    @Suppress("OVERRIDE_DEPRECATION")
    override val effectModifier: Modifier get() = Modifier

    // Runs the given fling block with the velocity; when it suspends, the caller suspends too.
    override suspend fun applyToFling(velocity: Velocity, performFling: suspend (Velocity) -> Velocity) {
        // The velocity is passed through unchanged, and the result of performFling is not used.
        performFling(velocity)
    }

    /**
     * Together with getSlotsToRetain clearing every slot, this keeps slots from ever being reused.
     */
    override fun areCompatible(
        slotId: Any?,
        reusableSlotId: Any?,
    ): Boolean = false

    // Draws the animated border of an outlined text field container.
    fun containerBox(
        enabled: Boolean,
        interactionSource: InteractionSource,
        modifier: Modifier,
        colors: TextFieldColors,
        shape: Shape,
        focusedBorderThickness: Float,
        unfocusedBorderThickness: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Each parameter gets a three-bit slot in dirty: the lower bit (2, 16, 128 and so on)
        // marks a value equal to last time and the next bit marks a changed one.
        composer.startRestartGroup(1035477640)
        // The second slot always compares the constant false, so it reports a change only in the
        // rare case the stored value differs.
        var dirty = (if (composer.changed(enabled)) 4 else 2) or changed or
            (if (composer.changed(false)) 32 else 16) or
            (if (composer.changed(interactionSource)) 256 else 128)
        // Bit 8 of defaults means the caller left modifier out, so its slot is marked as settled
        // instead of being compared.
        val modifierDefault = defaults and 8
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        }
        dirty = dirty or (if (composer.changed(colors)) 16384 else 8192) or
            (if (composer.changed(shape)) 131072 else 65536)
        var focusedThickness = focusedBorderThickness
        var unfocusedThickness = unfocusedBorderThickness
        // A thickness flagged as defaulted (0x40 focused, 0x80 unfocused) is never compared and is
        // marked unchanged.
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changed(focusedThickness)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if ((defaults and 0x80) == 0 && composer.changed(unfocusedThickness)) 8388608 else 4194304)
        }
        // When the masked slots all show the unchanged pattern and the composer is skipping, the
        // body is skipped and the last output stays.
        if ((dirty and 0x2492493) == 38347922 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            // When bit 0 of changed is set and defaultsInvalid is false, the thickness defaults are not
            // reassigned. Only their slot bits are cleared, so the passed values stand.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                // The first pass resolves the defaults: a plain Modifier, 2f focused thickness and
                // 1f unfocused thickness, each with its dirty slot cleared.
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                    focusedThickness = 2f
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                    unfocusedThickness = 1f
                }
            }
            // Defaults must be closed before the body runs, so every later read sees resolved
            // values.
            composer.endDefaults()
            // Focus is collected as state from interactionSource, so a focus change recomposes
            // this box.
            val focused = composer.call { interactionSource.collectIsFocusedAsState() }.value
            // Disabled wins over focus: the disabled colour when disabled, the focused one when
            // focused, the unfocused one otherwise.
            val borderColor = if (!enabled) {
                colors.disabledIndicatorColor
            } else if (focused) {
                colors.focusedIndicatorColor
            } else {
                colors.unfocusedIndicatorColor
            }
            val colorState: State<Color>
            // Only the enabled path animates, via tween(150). The disabled path jumps straight to
            // the target.
            if (enabled) {
                composer.startReplaceGroup(1023053998)
                colorState = composer.call { animateColorAsState(borderColor, tween(150)) }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1023165505)
                colorState = composer.call { rememberUpdatedState(borderColor) }
                composer.endReplaceGroup()
            }
            val thicknessState: State<Dp>
            if (enabled) {
                composer.startReplaceGroup(1023269417)
                // Focused and enabled with default thicknesses, the width animates toward 2.dp
                // over 150 ms; unfocused, it animates toward 1.dp.
                val target = if (focused) focusedThickness else unfocusedThickness
                thicknessState = composer.call {
                    animateValueAsState(
                        Dp(target),
                        Dp.VectorConverter,
                        tween(150),
                        null,
                        "DpAnimation"
                    )
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1023478388)
                // A disabled field always uses the unfocused thickness, with no animation.
                thicknessState = composer.call { rememberUpdatedState(Dp(unfocusedThickness)) }
                composer.endReplaceGroup()
            }
            val width = thicknessState.value
            val color = colorState.value
            // Remembered as updated state, so the stroke follows the current animated width and
            // color on each recomposition.
            val borderState = composer.call { rememberUpdatedState(BorderStroke(width, SolidColor(color))) }
            // The container color animates in every state, unlike the border, using the same
            // disabled, focused, unfocused order.
            val containerState = composer.call {
                animateColorAsState(
                    if (!enabled) colors.disabledContainerColor else if (focused) colors.focusedContainerColor else colors.unfocusedContainerColor,
                    tween(150)
                )
            }
            val border = borderState.value
            // The border follows the field's shape, so its corners match the container fill drawn
            // inside it.
            val bordered = currentModifier.border(border.width, border.brush, shape)
            // A property reference, so the color is read each time the producer is invoked rather
            // than fixed at composition.
            val containerColor = containerState::value
            composer.call {
                Box(bordered.drawWithCache(OutlineFill(shape, 1, ColorProducer { containerColor() })))
            }
        }
        // A null scope means nothing can ask this group to recompose, so no restart lambda is
        // needed.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart object holds the resolved modifier and thicknesses, yet the original
            // changed and defaults bits travel with them.
            scope.updateScope(ContainerBoxRestart(
                this, enabled, interactionSource, currentModifier, colors, shape,
                focusedThickness, unfocusedThickness, changed, defaults
            ))
        }
    }

    fun decorationBox(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        label: @Composable () -> Unit,
        placeholder: @Composable () -> Unit,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
        container: @Composable () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Same slot scheme as containerBox, but a slot the caller already settled in changed is
        // copied, not compared.
        composer.startRestartGroup(-350442135)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(value)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(innerTextField)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(singleLine)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(visualTransformation)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(interactionSource)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changed(false)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(label)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(placeholder)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            // The slots with no matching parameter compare false or null constants, so they
            // normally read as unchanged.
            dirty = dirty or (if (composer.changedInstance(null)) 536870912 else 268435456)
        }
        // A second word of slots for the remaining arguments; four of them compare null and two
        // are fixed constants.
        val dirty1 = 0xd80000 or
            (if (composer.changedInstance(null)) 4 else 2) or
            (if (composer.changedInstance(null)) 32 else 16) or
            (if (composer.changedInstance(null)) 256 else 128) or
            (if (composer.changedInstance(null)) 2048 else 1024) or
            (if (composer.changed(colors)) 16384 else 8192) or
            0x10000
        val padding: PaddingValues
        // Skips only when both words show the all-unchanged pattern and the composer is skipping;
        // padding then keeps the passed value.
        if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x492493) == 4793490 && composer.skipping) {
            composer.skipToGroupEnd()
            padding = contentPadding
        } else {
            composer.startDefaults()
            val dirty2: Int
            // On a restart with valid defaults the passed padding stands; otherwise the default
            // replaces it.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                dirty2 = dirty1 and 0x70000.inv()
                padding = contentPadding
            } else {
                // The default padding is TextFieldPadding on all four sides.
                val inset = OutlinedDecoration.TextFieldPadding
                dirty2 = dirty1 and 0x70000.inv()
                padding = PaddingValues(inset, inset, inset, inset)
            }
            composer.endDefaults()
            // DecorationBox takes its arguments in a different order from this function, so these
            // shifts move each slot to the position its parameter has there.
            val shl3 = dirty shl 3
            val shr3 = dirty shr 3
            val shr9 = dirty shr 9
            val shl21 = dirty2 shl 21
            // visualTransformation, label and placeholder come before singleLine and enabled in
            // this call, unlike this function's own order.
            OutlinedDecoration.DecorationBox(
                value, innerTextField, visualTransformation, label, placeholder, singleLine, enabled,
                interactionSource, padding, colors, container, composer,
                (shr3 and 0x1c00) or (shl3 and 0x380) or (shl3 and 0x70) or 6 or
                    (shr9 and 0xe000) or (shr9 and 0x70000) or (shr9 and 0x380000) or
                    (shl21 and 0x1c00000) or (shl21 and 0xe000000) or (shl21 and 0x70000000),
                ((dirty2 shr 9) and 0xe) or ((dirty shr 6) and 0x70) or (dirty and 0x380) or
                    (shr9 and 0x1c00) or (shr3 and 0xe000) or ((dirty2 shl 6) and 0x380000) or 0xc00000
            )
        }
        // As in containerBox, the restart carries the padding resolved in this pass.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DecorationBoxRestart(
                this, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource,
                label, placeholder, colors, padding, container, changed
            ))
        }
    }

    /**
     * Only kinds 17, 23 and 28 get a readable name; every other kind falls back to the default
     * object string.
     */
    override fun toString(): String = when (kind) {
        17 -> {
            "NeverEqualPolicy"
        }

        23 -> {
            "ReferentialEqualityPolicy"
        }

        28 -> {
            "StructuralEqualityPolicy"
        }

        else -> {
            super.toString()
        }
    }

    /**
     * The reply must be a String, or the cast throws; the document must also carry a content
     * object, or the !! throws.
     */
    suspend fun getDocumentContent(id: String): JsonObject =
        Json.parseToJsonElement(fetch("/api/documents/${id}") as String).jsonObject["content"]!!.jsonObject

    suspend fun fetchUpdates(): JsonObject {
        // The query marks the caller as the android slides client; the parsed object is returned
        // as it is.
        return Json.parseToJsonElement(fetch("/api/updates?client=android&app=slides") as String).jsonObject
    }

    suspend fun login(
        email: String,
        password: String,
    ): LoginResult {
        // The body is a JSON object with email and then password, sent as a POST.
        val response = Json.parseToJsonElement(
            request(
                "POST",
                "/api/auth/native-login",
                JsonObject(linkedMapOf<String, JsonElement>("email" to JsonPrimitive(email), "password" to JsonPrimitive(password))).toString()
            ) as String
        ).jsonObject
        // The token is stored in the shared companion field, so every instance sees it; a reply
        // without token throws before authToken changes.
        val token = response["token"]!!.jsonPrimitive.content.also {
            authToken = it
        }

        // A missing user name falls back to the email given, and a missing plan label becomes an
        // empty string.
        return LoginResult(
            token,
            response["user"]?.jsonObject?.get("name")?.jsonPrimitive?.content ?: email,
            response["plan_label"]?.jsonPrimitive?.content ?: "",
        )
    }

    /**
     * Returns the whole parsed object without checking which keys it holds.
     */
    suspend fun fetchCurrentUser(): JsonObject = Json.parseToJsonElement(fetch("/api/me") as String).jsonObject

    /**
     * Every entry needs both id and title, so one entry missing either makes the whole listing
     * throw.
     */
    suspend fun listDocuments(): List<DocumentSummary> =
        Json.parseToJsonElement(fetch("/api/documents?app=slides") as String).jsonObject["documents"]!!.jsonArray.map {
            DocumentSummary(
                it.jsonObject["id"]!!.jsonPrimitive.content,
                it.jsonObject["title"]!!.jsonPrimitive.content
            )
        }

    suspend fun createDocument(title: String): String? {
        // A new deck starts with the office theme and a slides array filled by
        // SlideContent(2).addBlankSlide.
        val doc = JsonObject(
            linkedMapOf<String, JsonElement>(
                "app" to JsonPrimitive("slides"),
                "title" to JsonPrimitive(title),
                "content" to JsonObject(
                    linkedMapOf<String, JsonElement>(
                        "theme" to JsonPrimitive("office"),
                        "slides" to buildJsonArray { SlideContent(2).addBlankSlide(this) }
                    )
                )
            )
        )

        val response = Json.parseToJsonElement(
            request(
                "POST",
                "/api/documents",
                doc.toString()
            ) as String
        ).jsonObject

        // Declared nullable, yet it either returns the id or throws when the reply has none.
        return response["id"]!!.jsonPrimitive.content
    }

    /**
     * Each missing field gets a default: empty id and ext, "Untitled" title, size 0 and kind
     * "File".
     */
    suspend fun listDriveFiles(): List<DriveFile> {
        val response = Json.parseToJsonElement(fetch("/api/drive/files?app=slides") as String).jsonObject

        return response["files"]!!.jsonArray.map {
            // A non-object entry in files makes this throw, which fails the whole listing.
            val x = it.jsonObject

            DriveFile(
                x["id"]?.jsonPrimitive?.content ?: "",
                x["title"]?.jsonPrimitive?.content ?: "Untitled",
                x["ext"]?.jsonPrimitive?.content ?: "",
                x["size"]?.let { size ->
                    val primitive = size.jsonPrimitive
                    // A size that fails to parse throws NumberFormatException, which becomes null and
                    // then 0L, so one bad entry doesn't fail the whole listing.
                    try {
                        primitive.long
                    } catch (e: NumberFormatException) {
                        null
                    }
                } ?: 0L,
                x["kind"]?.jsonPrimitive?.content ?: "File",
            )
        }
    }

    suspend fun importDriveFile(fileId: String): String? {
        // The body carries only file_id; the server's reply decides the id that comes back.
        val payload = JsonObject(
            linkedMapOf<String, JsonElement>("file_id" to JsonPrimitive(fileId))
        )

        val response = Json.parseToJsonElement(
            request(
                "POST",
                "/api/drive/import",
                payload.toString()
            ) as String
        ).jsonObject

        // The returned id is read from the reply, and a reply without an id throws.
        return response["id"]!!.jsonPrimitive.content
    }
}
