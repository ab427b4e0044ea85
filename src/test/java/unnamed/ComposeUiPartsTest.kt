/*
 * Tests for individual UI pieces under runComposeUiTest: what IconFactory draws for each index,
 * SlideEditorItem rows changing a deck kept in MutableState, an outlined text field assembled from
 * EqualityPolicy's decoration and container boxes, and how the three equality policies behave
 * inside snapshots. Composable lambdas are called directly with invoke(currentComposer, 0), so
 * each one joins the surrounding composition with 0 as its changed flags. Row edits travel out
 * through an Output that replaces the MutableState deck. Replacing the deck recomposes the rows
 * from the new slide array.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.*
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.*
import org.junit.Test

@OptIn(ExperimentalTestApi::class)
class ComposeUiPartsTest {
    /**
     * Captures the node to a bitmap and scans every pixel; one pixel with red above 0.5 and green
     * below 0.3 is enough to return true. For example, (1, 0, 0) counts, but an orange (1, 0.6, 0)
     * does not.
     */
    private fun red(tag: SemanticsNodeInteraction) = tag.captureToImage().toPixelMap().let { px ->
        (0 until px.width).any { x -> (0 until px.height).any { y -> px[x, y].run { red > 0.5f && green < 0.3f } } }
    }

    @Test
    fun iconFactoryDrawsIconsLabelsAndScreens() = runComposeUiTest {
        // authToken is a static shared across tests, so it is cleared first; otherwise this run
        // would depend on a token left behind by another test.
        EqualityPolicy.authToken = null
        setContent {
            Column {
                // Each index 0 to 8 sits in its own tagged Box, so its size and pixels can be
                // checked separately.
                for (i in 0..8) Box(Modifier.testTag("i$i")) { IconFactory(i).invoke(currentComposer, 0) }
                Box(Modifier.testTag("logo")) { IconFactory(10).invoke(currentComposer, 0) }
                // Index -1 gets no Box or tag, so anything it draws can only be found through the
                // text and description queries below.
                IconFactory(-1).invoke(currentComposer, 0)
            }
        }
        for (d in listOf("Save", "Save to Nimbus Vault")) onNodeWithContentDescription(d).assertExists()
        for (i in listOf(0, 1, 3, 5, 7)) onNodeWithTag("i$i").assertWidthIsEqualTo(24.dp)
        for (t in listOf("Profile settings", "Check for updates", "Update available")) onNodeWithText(t).assertExists()
        // Both the "Sign out" text and icon 7 must contain a strongly red pixel, while icon 5 must
        // contain none.
        assertTrue(red(onNodeWithText("Sign out")) && red(onNodeWithTag("i7")))
        assertFalse(red(onNodeWithTag("i5")))
        // autoMirror makes the vector flip horizontally in right-to-left layouts.
        assertTrue(IconVectors.logout.autoMirror)
        onNodeWithTag("logo").assertWidthIsEqualTo(64.dp)
        onNodeWithText("Sign in").assertExists()
    }

    @Test
    fun slideRowShowsTextAndEditsTheDeck() = runComposeUiTest {
        // The deck has two slides: the first holds one text element and the second holds an empty
        // elements array. This gives both a preview text and a placeholder.
        val deck = mutableStateOf(Json.parseToJsonElement("""{"theme":"office","slides":[
            {"elements":[{"type":"text","text":"Hello"}]},{"elements":[]}]}""") as JsonObject)
        val status = mutableStateOf("")
        // The starting values -1 and "x" differ from what the final Edit click should write, so
        // the test can see both of them change.
        val editIndex = mutableStateOf(-1)
        val editText = mutableStateOf("x")
        setContent {
            // The slides are read again from deck.value on every composition, so after a move,
            // delete or duplicate the rows are rebuilt from the new array.
            val slides = deck.value["slides"]!!.jsonArray
            Column {
                for (i in slides.indices) SlideEditorItem(slides[i], Output { deck.value = it as JsonObject }, deck.value,
                    i, slides, status, editIndex, editText).invoke(null, currentComposer, 0)
            }
        }
        onNodeWithText("Hello").assertExists()
        onNodeWithText("Tap + Add text").assertExists()
        // The first row cannot move up and the last row cannot move down.
        onAllNodesWithContentDescription("Move up")[0].assertIsNotEnabled()
        onAllNodesWithContentDescription("Move up")[1].assertIsEnabled()
        onAllNodesWithContentDescription("Move down")[1].assertIsNotEnabled()
        // waitForIdle lets the Output write recompose the screen before the state is read.
        onAllNodesWithContentDescription("Move down")[0].performClick()
        waitForIdle()
        assertEquals("Moved down", status.value)
        // After the move, the "Hello" slide is at index 1. elementsText gathers the text elements
        // of a slide.
        assertEquals("Hello", EqualityPolicy.elementsText(deck.value["slides"]!!.jsonArray[1]))
        // Deleting index 0 removes the empty slide. The single remaining row then has its Delete
        // disabled, so the deck cannot lose its last slide.
        onAllNodesWithContentDescription("Delete")[0].performClick()
        waitForIdle()
        assertEquals(1, deck.value["slides"]!!.jsonArray.size)
        onNodeWithContentDescription("Delete").assertIsNotEnabled()
        onNodeWithContentDescription("Duplicate").performClick()
        waitForIdle()
        assertEquals(2, deck.value["slides"]!!.jsonArray.size)
        // After Duplicate there are two "Hello" slides. Editing the second one sets editIndex to 1
        // and editText to "", not to the slide's text.
        onAllNodesWithText("Edit")[1].performClick()
        assertEquals(1, editIndex.value)
        assertEquals("", editText.value)
    }

    @Composable
    private fun field(text: MutableState<String>, enabled: Boolean, label: String) {
        val policy = EqualityPolicy.StructuralEqualityPolicy
        // A single remembered interaction source is shared by the field, the decoration and the
        // container, so all three read the same interaction state.
        val source = remember { MutableInteractionSource() }
        val colors = EqualityPolicy.defaultColors(0, currentComposer)
        // The value and the change callback go through the MutableState, so the test reads typed
        // text straight from it.
        BasicTextField(text.value, { text.value = it }, Modifier.testTag(label), enabled, singleLine = true,
            interactionSource = source, decorationBox = { inner ->
                policy.decorationBox(text.value, inner, enabled, true, VisualTransformation.None, source, { Text(label) },
                    {}, colors, PaddingValues(16.dp), {
                        policy.containerBox(enabled, source, Modifier, colors, OutlinedTextFieldDefaults.shape, 2f, 1f,
                            currentComposer, 0, 0)
                    }, currentComposer, 0)
            })
    }

    @Test
    fun outlinedFieldShowsLabelAndTakesText() = runComposeUiTest {
        val on = mutableStateOf("")
        val off = mutableStateOf("fixed")
        setContent { Column { field(on, true, "Email"); field(off, false, "Locked") } }
        onNodeWithText("Email").assertExists()
        // The text is typed into the tagged field, and on.value must then hold exactly that text.
        onNodeWithTag("Email").performTextInput("ada@example.com")
        waitForIdle()
        assertEquals("ada@example.com", on.value)
        onNodeWithText("Locked").assertExists()
        // A disabled field reports itself as not enabled but still shows its value.
        onNodeWithTag("Locked").assertIsNotEnabled().assertTextContains("fixed")
    }

    /**
     * Reports whether the policy would record a write. The state starts at old, is set to new
     * inside a mutable snapshot, and hasPendingChanges is true only if the policy judged new to
     * differ from old. The snapshot is disposed without being applied, so no global state changes.
     * For example, with the referential policy and two equal but distinct lists, a write is
     * recorded and the result is true.
     */
    private fun writes(policy: EqualityPolicy, old: Any, new: Any): Boolean {
        val state = mutableStateOf(old, policy)
        val snapshot = Snapshot.takeMutableSnapshot()
        snapshot.enter { state.value = new }
        return snapshot.hasPendingChanges().also { snapshot.dispose() }
    }

    @Test
    fun equalityPoliciesCompareAsNamed() {
        val a = listOf(1)
        val b = listOf(1)
        val never = EqualityPolicy.NeverEqualPolicy
        val same = EqualityPolicy.ReferentialEqualityPolicy
        val equal = EqualityPolicy.StructuralEqualityPolicy
        assertEquals(listOf("NeverEqualPolicy", "ReferentialEqualityPolicy", "StructuralEqualityPolicy"),
            listOf(never, same, equal).map { it.toString() })
        // a and b are equal lists but separate instances. Never treats even a as unequal to
        // itself, Referential accepts only the same instance, and Structural compares with equals.
        assertEquals(listOf(false, true, false, true), listOf(never.equivalent(a, a), same.equivalent(a, a),
            same.equivalent(a, b), equal.equivalent(a, b)))
        // The write results are the inverse of the equivalent results above, because a write is
        // recorded only when the values are judged not equivalent.
        assertEquals(listOf(true, false, true, false), listOf(writes(never, a, a), writes(same, a, a),
            writes(same, a, b), writes(equal, a, b)))
        // A new ToggleState reports no window focus until its enabledState is set to true. The
        // shared default state holds KeyboardModifiers with a packed value of 0.
        val toggle = ToggleState()
        assertFalse(toggle.isWindowFocused)
        assertEquals(0, (ToggleState.sharedDefaultState.value as KeyboardModifiers).packedValue)
        toggle.enabledState.value = true
        assertTrue(toggle.isWindowFocused)
    }
}
