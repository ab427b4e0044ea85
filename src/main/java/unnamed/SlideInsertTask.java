/*
 * Carries out one of thirteen slide edits chosen by actionId, gives the resulting presentation to
 * output, and then logs a message. Ids 0, 5, 6 and 9 rebuild the presentation as a new JSON object
 * holding only theme and slides, with the slides produced by an ElementBuilder that is given a
 * label. All other ids go through EqualityPolicy.replaceSlide with an ElementSpec made of content
 * and a kind. Ids 0 to 11 are listed one by one, and any other id, negative ones included, adds a
 * line.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SlideInsertTask implements Action {

    /**
     * Chooses the branch in run. Any value outside 0 to 11 falls through to the line case.
     */
    public final int actionId;

    public final Output output;
    public final JsonObject presentation;
    public final Output log;
    public final int slideIndex;

    public SlideInsertTask(Output output, JsonObject presentation, int slideIndex, Output log, int actionId) {
        this.actionId = actionId;
        this.output = output;
        this.presentation = presentation;
        this.slideIndex = slideIndex;
        this.log = log;
    }

    @Override
    public final Object run() {
        switch (actionId) {
            case 0: {
                // LinkedHashMap keeps theme ahead of slides in the key order of the new object.
                Map<String, Object> presentationMap = new LinkedHashMap<>();
                JsonElement theme = presentation.get("theme");
                // A presentation with no theme gets the string "office", so the rebuilt object
                // always has a theme key.
                if (theme == null) {
                    theme = JsonElementKt.JsonPrimitive("office");
                }
                presentationMap.put("theme", theme);
                // The builder is given the whole presentation, the target index and the label
                // "Text", and it fills the slide array built below.
                ElementBuilder builder = new ElementBuilder(presentation, slideIndex, "Text");
                JsonArrayBuilder slideBuilder = new JsonArrayBuilder();
                builder.accept(slideBuilder);
                JsonElement slides = slideBuilder.build();
                presentationMap.put("slides", slides);
                // Only theme and slides go into this map, so any other top-level keys of the
                // original presentation are not carried over.
                JsonObject newPresentation = new JsonObject((Map) presentationMap);
                output.accept(newPresentation);
                log.accept("Text added");
                break;
            }
            case 1: {
                // Kind 3 is the kind used with colour strings. Cases 1 and 8 build the same spec
                // and differ only in their log text.
                JsonObject newPresentation = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec("#FFFFFF", 3), presentation);
                output.accept(newPresentation);
                log.accept("White background (this slide)");
                break;
            }
            case 2: {
                // Kind 1 is the kind used with the transition names Fade, Push and None in cases 2
                // to 4.
                JsonObject newPresentation = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec("Fade", 1), presentation);
                output.accept(newPresentation);
                log.accept("Transition: Fade");
                break;
            }
            case 3: {
                // Example: actionId 3 with slideIndex 2 passes ElementSpec("Push", 1) and index 2
                // to replaceSlide, then logs "Transition: Push".
                JsonObject newPresentation = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec("Push", 1), presentation);
                output.accept(newPresentation);
                log.accept("Transition: Push");
                break;
            }
            case 4: {
                // None goes through replaceSlide as a spec like the other transitions, not through
                // a separate path.
                JsonObject newPresentation = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec("None", 1), presentation);
                output.accept(newPresentation);
                log.accept("Transition: None");
                break;
            }
            case 5: {
                Map<String, Object> presentationMap = new LinkedHashMap<>();
                JsonElement theme = presentation.get("theme");
                if (theme == null) {
                    theme = JsonElementKt.JsonPrimitive("office");
                }
                presentationMap.put("theme", theme);
                // The same rebuild as case 0, but the label is "[Comment] " with its trailing
                // space included.
                ElementBuilder builder = new ElementBuilder(presentation, slideIndex, "[Comment] ");
                JsonArrayBuilder slideBuilder = new JsonArrayBuilder();
                builder.accept(slideBuilder);
                JsonElement slides = slideBuilder.build();
                presentationMap.put("slides", slides);
                JsonObject newPresentation = new JsonObject((Map) presentationMap);
                output.accept(newPresentation);
                log.accept("Comment note added");
                break;
            }
            case 6: {
                Map<String, Object> presentationMap = new LinkedHashMap<>();
                JsonElement theme = presentation.get("theme");
                if (theme == null) {
                    theme = JsonElementKt.JsonPrimitive("office");
                }
                presentationMap.put("theme", theme);
                // The same rebuild again, with the label "Title".
                ElementBuilder builder = new ElementBuilder(presentation, slideIndex, "Title");
                JsonArrayBuilder slideBuilder = new JsonArrayBuilder();
                builder.accept(slideBuilder);
                JsonElement slides = slideBuilder.build();
                presentationMap.put("slides", slides);
                JsonObject newPresentation = new JsonObject((Map) presentationMap);
                output.accept(newPresentation);
                log.accept("Title added");
                break;
            }
            case 7: {
                // The dark background uses the same kind 3 as the white ones, with only the colour
                // string changed.
                JsonObject newPresentation = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec("#1F1F1F", 3), presentation);
                output.accept(newPresentation);
                log.accept("Dark background");
                break;
            }
            case 8: {
                JsonObject newPresentation = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec("#FFFFFF", 3), presentation);
                output.accept(newPresentation);
                log.accept("White background");
                break;
            }
            case 9: {
                Map<String, Object> presentationMap = new LinkedHashMap<>();
                JsonElement theme = presentation.get("theme");
                if (theme == null) {
                    theme = JsonElementKt.JsonPrimitive("office");
                }
                presentationMap.put("theme", theme);
                // Case 9 builds exactly what case 0 builds. Only its log text, "Text box added",
                // is different.
                ElementBuilder builder = new ElementBuilder(presentation, slideIndex, "Text");
                JsonArrayBuilder slideBuilder = new JsonArrayBuilder();
                builder.accept(slideBuilder);
                JsonElement slides = slideBuilder.build();
                presentationMap.put("slides", slides);
                JsonObject newPresentation = new JsonObject((Map) presentationMap);
                output.accept(newPresentation);
                log.accept("Text box added");
                break;
            }
            case 10: {
                // Kind 0 is used for shape names: rect here, ellipse in case 11, and line in the
                // default branch.
                JsonObject newPresentation = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec("rect", 0), presentation);
                output.accept(newPresentation);
                log.accept("Shape added");
                break;
            }
            case 11: {
                JsonObject newPresentation = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec("ellipse", 0), presentation);
                output.accept(newPresentation);
                log.accept("Circle added");
                break;
            }
            default: {
                // Reached for any actionId other than 0 to 11.
                JsonObject newPresentation = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec("line", 0), presentation);
                output.accept(newPresentation);
                log.accept("Line added");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
