package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Deck JSON: {theme, slides:[{bg, transition, notes?, elements:[{type, text|shape|src}]}]}.
typealias o60 = JsonObject
typealias z50 = JsonElement
typealias r50 = JsonArray

fun JsonPrimitive.a(): String = content

object a60 {
    @JvmStatic fun a(value: String?): JsonPrimitive = JsonPrimitive(value)
    @JvmStatic fun c(element: JsonElement): JsonArray = element.jsonArray
    @JvmStatic fun d(element: JsonElement): JsonObject = element.jsonObject
    @JvmStatic fun e(element: JsonElement): JsonPrimitive = element.jsonPrimitive
}

// Collects slides (or elements) in order into one JsonArray.
class s50 {
    private val items = ArrayList<JsonElement>()
    fun add(element: JsonElement): Boolean = items.add(element)
    fun b(): JsonArray = JsonArray(items.toList())
}

// Kind 3: the text of a text element (elementsText); g adds the one blank slide a new deck starts with.
class c9(kind: Int) : gz, (JsonElement) -> CharSequence {
    override fun invoke(element: JsonElement): CharSequence = a60.d(element)["text"]?.let { a60.e(it).a() } ?: ""

    override fun g(value: Any?): Any? = (value as s50).add(
        o60(mapOf("bg" to a60.a("#ffffff"), "transition" to a60.a("None"), "elements" to r50(emptyList())))
    )
}

// Kind 0 adds a shape, 1 sets the transition, 2 adds an image, anything else sets the background.
class ElementSpec(private val text: String, private val kind: Int) : gz {
    override fun g(value: Any?): Any? {
        val slide = value as o60
        return when (kind) {
            0 -> EqualityPolicy.addElement(slide, o60(mapOf("type" to a60.a("shape"), "shape" to a60.a(text))))
            1 -> o60(slide + ("transition" to a60.a(text)))
            2 -> EqualityPolicy.addElement(slide, o60(mapOf("type" to a60.a("image"), "src" to a60.a(text))))
            else -> o60(slide + ("bg" to a60.a(text)))
        }
    }
}

// Adds every slide; slide index gets one more text element.
class ElementBuilder(private val deck: o60, private val index: Int, private val text: String) {
    fun accept(builder: s50) = a60.c(deck["slides"]!!).forEachIndexed { i, slide ->
        builder.add(
            if (i == index) EqualityPolicy.addElement(a60.d(slide), o60(mapOf("type" to a60.a("text"), "text" to a60.a(text))))
            else slide
        )
    }
}

// Adds the slides with from and to swapped; a to outside the deck leaves the order.
class SlideMove(private val deck: o60, private val from: Int, private val to: Int) {
    fun applyTo(builder: s50) {
        val slides = a60.c(deck["slides"]!!).toMutableList()
        if (to in slides.indices) java.util.Collections.swap(slides, from, to)
        slides.forEach(builder::add)
    }
}

class SlideRemove(private val deck: o60, private val index: Int) {
    fun applyTo(builder: s50) = a60.c(deck["slides"]!!).filterIndexed { i, _ -> i != index }.forEach(builder::add)
}

// Adds every slide and then one blank slide.
class SlidesWriter(private val kind: Int, private val deck: o60) {
    fun write(builder: s50) {
        a60.c(deck["slides"]!!).forEach(builder::add)
        c9(kind).g(builder)
    }
}

// Adds every slide with bg set to colour.
class SlidesFiller(private val deck: o60, kind: Int, private val colour: String) : gz {
    override fun g(value: Any?): Any? {
        a60.c(deck["slides"]!!).forEach { (value as s50).add(ElementSpec(colour, 3).g(a60.d(it)) as z50) }
        return Unit
    }
}

// Opens the slide editor dialog on slide index with an empty text.
class OpenEditor(private val index: Int, private val editIndex: MutableState<in Int>, private val editText: MutableState<in String>) : Action {
    override fun run(): Any {
        editIndex.value = index
        editText.value = ""
        return Unit
    }
}
