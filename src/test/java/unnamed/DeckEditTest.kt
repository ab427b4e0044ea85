/*
 * Runs the deck-editing runnables (SlideEditAction, SlideInsertTask, AddPictureAction,
 * ThemeApplier and SlideStatsTask) and the EqualityPolicy helpers against one fixed three-slide
 * deck. Everything they emit is collected through an Output sink into out. The deck is an
 * immutable JsonObject, so every table row starts from the same input. out is cleared before each
 * row, and emissions are checked by position.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

// The editor's deck jobs through the first commit's actions, as the editor screen calls them.
class DeckEditTest {
    private fun obj(text: String) = Json.parseToJsonElement(text).jsonObject
    private fun slides(deck: JsonObject) = deck["slides"]!!.jsonArray

    /**
     * Slide 0 has bg, transition and three elements, two of them text. Slide 1 has a single shape
     * element and no bg. Slide 2 has bg and transition but no elements key.
     */
    private val deck = obj(
        """{"theme":"ion","slides":[{"bg":"#000000","transition":"Fade","elements":[{"type":"text","text":"Hello world"},
        {"type":"shape","shape":"rect"},{"type":"text","text":"Hi"}]},{"elements":[{"type":"shape","shape":"line"}]},
        {"bg":"#ffffff","transition":"None"}]}"""
    )
    private val out = mutableListOf<Any?>()
    private val sink = Output { out.add(it) }

    @Test
    fun moveDuplicateDeleteKeepThemeAndSetStatus() {
        val status = mutableStateOf<Any?>("")
        // op, index, resulting order of the original slides, status; moves past either end leave the order
        listOf(
            "0 1 102 Moved up", "1 1 021 Moved down", "2 1 0112 Slide duplicated", "3 1 02 Slide deleted",
            "0 0 012 Moved up", "1 2 012 Moved down"
        ).forEach { row ->
            val (op, index, order, text) = row.split(" ", limit = 4)
            out.clear()
            // The op codes are 0 move up, 1 move down, 2 duplicate and 3 delete. In row "1 1 021",
            // slide 1 moves down past slide 2, so the original indices read 0, 2, 1.
            SlideEditAction(sink, deck, index.toInt(), status, op.toInt()).run()
            val result = out.single() as JsonObject
            // The order is rebuilt by looking up each result slide in the original deck. A
            // duplicate reads "0112" because the copy is structurally equal, so indexOf finds 1
            // for both.
            assertEquals(row, order, slides(result).joinToString("") { slides(deck).indexOf(it).toString() })
            assertEquals(JsonPrimitive("ion"), result["theme"])
            // The status is set even for a move at either end that leaves the order unchanged, as
            // the last two rows show.
            assertEquals(text, status.value)
        }
    }

    @Test
    fun insertActionsChangeOnlyTheirSlide() {
        // actionId = position; what slide 1 gains: its last element, or key=value
        listOf(
            "Text added" to """{"type":"text","text":"Text"}""", "White background (this slide)" to "bg=#FFFFFF",
            "Transition: Fade" to "transition=Fade", "Transition: Push" to "transition=Push",
            "Transition: None" to "transition=None", "Comment note added" to """{"type":"text","text":"[Comment] "}""",
            "Title added" to """{"type":"text","text":"Title"}""", "Dark background" to "bg=#1F1F1F",
            "White background" to "bg=#FFFFFF", "Text box added" to """{"type":"text","text":"Text"}""",
            "Shape added" to """{"type":"shape","shape":"rect"}""", "Circle added" to """{"type":"shape","shape":"ellipse"}""",
            "Line added" to """{"type":"shape","shape":"line"}"""
        ).forEachIndexed { id, (log, change) ->
            out.clear()
            // The same sink is passed as both the deck output and the message output, so out[0] is
            // the new deck and out[1] is the message. The id is the row's position in the list.
            SlideInsertTask(sink, deck, 1, sink, id).run()
            assertEquals(log, out[1])
            val result = out[0] as JsonObject
            assertEquals(deck["theme"], result["theme"])
            // Every slide except slide 1 must come back unchanged.
            assertEquals(listOf(slides(deck)[0], slides(deck)[2]), slides(result).filterIndexed { i, _ -> i != 1 })
            val slide = slides(result)[1].jsonObject
            if (change.startsWith("{")) {
                // An added element is appended after slide 1's existing shape element.
                assertEquals(log, listOf(slides(deck)[1].jsonObject["elements"]!!.jsonArray[0], obj(change)), slide["elements"])
            } else {
                val (key, value) = change.split("=")
                assertEquals(log, JsonPrimitive(value), slide[key])
            }
        }
    }

    @Test
    fun addPictureFromTypedTextOnlyWhenNotBlank() {
        for (typed in listOf("  pic.png ", "   ")) {
            out.clear()
            val input = mutableStateOf<Any?>(TextState(typed, 0L, 6))
            val picker = mutableStateOf<Any?>(true)
            AddPictureAction(sink, deck, 2, sink, input, picker).run()
            // Blank input emits nothing at all.
            if (typed.isBlank()) assertEquals(emptyList<Any?>(), out)
            else {
                assertEquals("Picture added", out[1])
                // The typed text is trimmed into src. Slide 2 had no elements key, so the image
                // becomes its only element.
                assertEquals(obj("""{"type":"image","src":"pic.png"}"""), slides(out[0] as JsonObject)[2].jsonObject["elements"]!!.jsonArray.single())
            }
            // In both cases the picker is closed and the input text is cleared.
            assertEquals(false, picker.value)
            assertEquals("", (input.value as TextState).annotated.text)
        }
    }

    @Test
    fun themeRecoloursEverySlideAndKeepsTheDeckTheme() {
        // This copy has no theme key, so the tests can see which theme is filled in when it is
        // missing.
        val untitled = JsonObject(deck - "theme")
        listOf("Accent #C43E1C", "Ion #0F2B46", "Madison #F2EFE6", "Berlin #1F1F1F", "Office #FFFFFF", "Office #FFFFFF")
            .forEachIndexed { index, row ->
                val (name, colour) = row.split(" ")
                out.clear()
                // The index selects the theme. Even rows use the deck with theme "ion", and odd
                // rows use the untitled copy.
                ThemeApplier({ out.add(it) }, if (index % 2 == 0) deck else untitled, { out.add(it) }, index).run()
                val result = out[0] as JsonObject
                // The existing "ion" theme is kept, while a missing theme becomes "office"; the
                // chosen theme only recolours the slides.
                assertEquals(JsonPrimitive(if (index % 2 == 0) "ion" else "office"), result["theme"])
                // All three slides get the theme colour as bg, including slide 1, which had none.
                assertEquals(List(3) { JsonPrimitive(colour) }, slides(result).map { it.jsonObject["bg"] })
                assertEquals(slides(deck)[0].jsonObject["elements"], slides(result)[0].jsonObject["elements"])
                assertEquals("$name theme — all slides", out[1])
            }
    }

    @Test
    fun statsAddSlideCountWordsAndSlides() {
        // Each task runs on the original deck, so the counts from tasks 1 and 2 do not include the
        // slide that task 0 adds.
        SlideStatsTask(0, sink, deck).run()
        SlideStatsTask(1, sink, deck).run()
        SlideStatsTask(2, sink, deck).run()
        // Task 0 emits the deck first, then tasks 1 and 2 emit their strings. "Hello world · Hi"
        // gives 4 words. Slides 1 and 2 have no text, so they count as empty.
        val added = out[0] as JsonObject
        assertEquals(deck["theme"], added["theme"])
        // The new slide is appended with a white bg, no transition and empty elements.
        assertEquals(slides(deck) + obj("""{"bg":"#ffffff","transition":"None","elements":[]}"""), slides(added))
        // the " · " between text elements counts as a word
        assertEquals(listOf("4 words · 3 slides · 2 empty", "3 slides"), out.drop(1))
    }

    @Test
    fun previewTextAndReplaceSlideOutOfRange() {
        // Only text elements contribute, joined with " · ". A slide with only a shape, or with no
        // elements key, gives "".
        assertEquals(listOf("Hello world · Hi", "", ""), slides(deck).map { EqualityPolicy.elementsText(it) })
        for (index in listOf(-1, 3)) {
            // An index below 0 or past the end leaves the slides untouched, but the missing theme
            // is still filled in as "office".
            val result = EqualityPolicy.replaceSlide(index, ElementSpec("#1F1F1F", 3), JsonObject(deck - "theme"))
            assertEquals(obj("""{"theme":"office","slides":${slides(deck)}}"""), result)
        }
    }
}
