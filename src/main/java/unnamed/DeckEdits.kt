/*
 * Edits a deck held as immutable JSON by rebuilding it: each class either produces a new slide or
 * writes a whole slides array into a JsonArrayBuilder, copying untouched slides as they are. The
 * builders read the deck's slides field and throw through !! when it is missing. ElementSpec
 * rewrites one slide by kind, and SlidesFiller reuses it to recolour every slide. OpenEditor only
 * updates editor state and changes no JSON.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Deck JSON: {theme, slides:[{bg, transition, notes?, elements:[{type, text|shape|src}]}]}.

// Kind 3: the text of a text element (elementsText); addBlankSlide adds the one blank slide a new deck starts with.
class SlideContent(kind: Int) : (JsonElement) -> CharSequence {
    /**
     * Elements without a text field, such as shapes and images, give an empty string.
     */
    override fun invoke(element: JsonElement): CharSequence = element.jsonObject["text"]?.jsonPrimitive?.content ?: ""

    /**
     * Returns whatever builder.add returns; the blank slide carries no notes field.
     */
    fun addBlankSlide(builder: JsonArrayBuilder): Boolean = builder.add(
        JsonObject(mapOf("bg" to JsonPrimitive("#ffffff"), "transition" to JsonPrimitive("None"), "elements" to JsonArray(emptyList())))
    )
}

// Kind 0 adds a shape, 1 sets the transition, 2 adds an image, anything else sets the background.
class ElementSpec(private val text: String, private val kind: Int) : (JsonObject) -> JsonObject {
    override fun invoke(slide: JsonObject): JsonObject {
        return when (kind) {
            0 -> EqualityPolicy.addElement(slide, JsonObject(mapOf("type" to JsonPrimitive("shape"), "shape" to JsonPrimitive(text))))
            // Adding a pair to the map replaces any existing transition key, so the slide's other
            // fields carry over.
            1 -> JsonObject(slide + ("transition" to JsonPrimitive(text)))
            2 -> EqualityPolicy.addElement(slide, JsonObject(mapOf("type" to JsonPrimitive("image"), "src" to JsonPrimitive(text))))
            else -> JsonObject(slide + ("bg" to JsonPrimitive(text)))
        }
    }
}

// Adds every slide; slide index gets one more text element.
class ElementBuilder(private val deck: JsonObject, private val index: Int, private val text: String) {
    /**
     * When the index lies outside the deck, every slide is copied unchanged.
     */
    fun accept(builder: JsonArrayBuilder) = deck["slides"]!!.jsonArray.forEachIndexed { i, slide ->
        builder.add(
            if (i == index) EqualityPolicy.addElement(slide.jsonObject, JsonObject(mapOf("type" to JsonPrimitive("text"), "text" to JsonPrimitive(text))))
            else slide
        )
    }
}

// Adds the slides with from and to swapped; a to outside the deck leaves the order.
class SlideMove(private val deck: JsonObject, private val from: Int, private val to: Int) {
    fun applyTo(builder: JsonArrayBuilder) {
        val slides = deck["slides"]!!.jsonArray.toMutableList()
        // from has to be a valid index, because Collections.swap throws when either index is out
        // of range; swapping 0 and 2 in A, B, C gives C, B, A.
        if (to in slides.indices) java.util.Collections.swap(slides, from, to)
        slides.forEach(builder::add)
    }
}

class SlideRemove(private val deck: JsonObject, private val index: Int) {
    /**
     * When the index lies outside the deck, every slide is kept.
     */
    fun applyTo(builder: JsonArrayBuilder) = deck["slides"]!!.jsonArray.filterIndexed { i, _ -> i != index }.forEach(builder::add)
}

// Adds every slide and then one blank slide.
class SlidesWriter(private val kind: Int, private val deck: JsonObject) {
    fun write(builder: JsonArrayBuilder) {
        deck["slides"]!!.jsonArray.forEach(builder::add)
        // The kind is passed through, but addBlankSlide does not read it.
        SlideContent(kind).addBlankSlide(builder)
    }
}

// Adds every slide with bg set to colour.
class SlidesFiller(private val deck: JsonObject, kind: Int, private val colour: String) : (JsonArrayBuilder) -> Unit {
    override fun invoke(builder: JsonArrayBuilder) {
        // Kind 3 falls to ElementSpec's else branch, so each slide only has its bg replaced.
        deck["slides"]!!.jsonArray.forEach { builder.add(ElementSpec(colour, 3)(it.jsonObject)) }
    }
}

// Opens the slide editor dialog on slide index with an empty text.
class OpenEditor(private val index: Int, private val editIndex: MutableState<in Int>, private val editText: MutableState<in String>) : Action {
    override fun run(): Any {
        // Returns Unit to satisfy the Object result that Action requires.
        editIndex.value = index
        editText.value = ""
        return Unit
    }
}
