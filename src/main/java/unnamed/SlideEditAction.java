/*
 * Applies one edit to a presentation held as a JSON object. The operation code picks the edit: 0
 * moves the slide at slideIndex up one place, 1 moves it down one, 2 duplicates it, and any other
 * value deletes it. Each branch builds a new object with only a "theme" key and a "slides" key, so
 * any other keys of the presentation are dropped. It passes that object to onChange, then sets
 * statusText to a short message.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SlideEditAction implements Action {

    /**
     * 0 means move up, 1 move down, 2 duplicate, and any other value delete.
     */
    public final int operation;
    /**
     * Gets the rebuilt presentation object after each edit.
     */
    public final Output onChange;
    public final JsonObject presentation;
    public final int slideIndex;
    /**
     * Set to a message after onChange has been called.
     */
    public final MutableState statusText;

    public SlideEditAction(Output onChange, JsonObject presentation, int slideIndex, MutableState statusText, int operation) {
        this.operation = operation;
        this.onChange = onChange;
        this.presentation = presentation;
        this.slideIndex = slideIndex;
        this.statusText = statusText;
    }

    @Override
    public final Object run() {
        int operation = this.operation;
        Unit unit = Unit.INSTANCE;
        MutableState statusText = this.statusText;
        int slideIndex = this.slideIndex;
        JsonObject presentation = this.presentation;
        Output onChange = this.onChange;
        switch (operation) {
            case 0:
                // Up means one index lower: slide 2 moves to index 1. SlideMove decides what an
                // out-of-range target does.
                int targetIndex = slideIndex - 1;
                Map map = new LinkedHashMap();
                JsonElement theme = presentation.get("theme");
                // A presentation with no theme gets the primitive "office" in the new object.
                if (theme == null) {
                    theme = JsonElementKt.JsonPrimitive("office");
                }
                theme.getClass();
                map.put("theme", theme);
                SlideMove move = new SlideMove(presentation, slideIndex, targetIndex);
                JsonArrayBuilder builder = new JsonArrayBuilder();
                move.applyTo(builder);
                JsonElement slides = builder.build();
                map.put("slides", slides);
                // The theme comes first and the slides second, since LinkedHashMap keeps insertion
                // order.
                onChange.accept(new JsonObject(map));
                statusText.setValue("Moved up");
                return unit;
            case 1:
                // Down means one index higher: slide 2 moves to index 3.
                int targetIndex2 = slideIndex + 1;
                Map map2 = new LinkedHashMap();
                JsonElement theme2 = presentation.get("theme");
                if (theme2 == null) {
                    theme2 = JsonElementKt.JsonPrimitive("office");
                }
                theme2.getClass();
                map2.put("theme", theme2);
                SlideMove move2 = new SlideMove(presentation, slideIndex, targetIndex2);
                JsonArrayBuilder builder2 = new JsonArrayBuilder();
                move2.applyTo(builder2);
                JsonElement slides2 = builder2.build();
                map2.put("slides", slides2);
                onChange.accept(new JsonObject(map2));
                statusText.setValue("Moved down");
                return unit;
            case 2:
                Map map3 = new LinkedHashMap();
                JsonElement theme3 = presentation.get("theme");
                if (theme3 == null) {
                    theme3 = JsonElementKt.JsonPrimitive("office");
                }
                theme3.getClass();
                map3.put("theme", theme3);
                ArrayList newSlides = new ArrayList();
                Object slidesValue = presentation.get("slides");
                // A presentation with no "slides" key throws NullPointerException here, and the
                // value must be a JSON array.
                slidesValue.getClass();
                JsonArray collection = JsonElementKt.getJsonArray((JsonElement) slidesValue);
                int index = 0;
                for (Object item : collection) {
                    int current = index;
                    index++;
                    // index only turns negative if it overflows past Integer.MAX_VALUE; then
                    // throwIndexOverflow is called.
                    if (current >= 0) {
                        JsonElement slide = (JsonElement) item;
                        slide.getClass();
                        newSlides.add(slide);
                        // the selected slide is inserted a second time right after itself
                        if (current == slideIndex) {
                            newSlides.add(slide);
                        }
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                // Example: slides [a, b, c] with slideIndex 1 give [a, b, b, c]. An index outside
                // the list leaves a plain copy.
                JsonElement duplicated = new JsonArray(newSlides);
                map3.put("slides", duplicated);
                onChange.accept(new JsonObject(map3));
                statusText.setValue("Slide duplicated");
                return unit;
            default:
                Map map4 = new LinkedHashMap();
                JsonElement theme4 = presentation.get("theme");
                if (theme4 == null) {
                    theme4 = JsonElementKt.JsonPrimitive("office");
                }
                theme4.getClass();
                map4.put("theme", theme4);
                // SlideRemove writes the remaining slides into the builder.
                SlideRemove remove = new SlideRemove(presentation, slideIndex);
                JsonArrayBuilder builder3 = new JsonArrayBuilder();
                remove.applyTo(builder3);
                JsonElement build = builder3.build();
                map4.put("slides", build);
                onChange.accept(new JsonObject(map4));
                statusText.setValue("Slide deleted");
                return unit;
        }
    }
}
