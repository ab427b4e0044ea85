/*
 * Applies a theme choice to a JSON settings object. The themeIndex given at construction picks a
 * colour string and a label. run() builds a new object holding the existing "theme" entry and a
 * "slides" array filled by SlidesFiller with that colour, then passes the object to onResult and
 * the label to reporter. The five branches differ only in colour and label.
 */
package unnamed;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ThemeApplier implements Action {
    /**
     * 0 picks Accent, 1 Ion, 2 Madison and 3 Berlin; any other value, such as 4 or -1, runs the
     * default Office branch with "#FFFFFF".
     */
    public final int themeIndex;
    /**
     * Receives the rebuilt JsonObject; its return value is ignored.
     */
    public final Function1<Object, Object> onResult;
    public final JsonObject settings;
    /**
     * Receives only the label string, after onResult has returned.
     */
    public final Function1<Object, Object> reporter;

    public ThemeApplier(Function1<Object, Object> onResult, JsonObject settings, Function1<Object, Object> reporter, int themeIndex) {
        this.themeIndex = themeIndex;
        this.onResult = onResult;
        this.settings = settings;
        this.reporter = reporter;
    }

    // Rebuilds the deck with the chosen theme colour applied to every slide.
    @Override
    public final Object run() {
        switch (this.themeIndex) {
            case 0:
                // A LinkedHashMap keeps insertion order, so the resulting object lists "theme"
                // before "slides".
                Map map = new LinkedHashMap();
                // A stored value that is not a JsonElement throws ClassCastException here.
                JsonElement theme = this.settings.get("theme");
                // A missing "theme" setting falls back to JsonElementKt.JsonPrimitive("office"), whatever index was
                // chosen.
                if (theme == null) {
                    theme = JsonElementKt.JsonPrimitive("office");
                }
                theme.getClass();
                map.put("theme", theme);
                // The colour string is the only per-branch input to SlidesFiller, so the slides
                // differ between branches only through it; the "theme" entry above is copied from
                // settings unchanged.
                SlidesFiller filler = new SlidesFiller(this.settings, 1, "#C43E1C");
                JsonArrayBuilder builder = new JsonArrayBuilder();
                filler.invoke(builder);
                // build() runs after filler.invoke has added its elements, so the array contains
                // everything the filler produced.
                map.put("slides", builder.build());
                // onResult gets the new JsonObject before reporter is told, so an exception from onResult
                // means reporter is never called.
                this.onResult.invoke(new JsonObject(map));
                this.reporter.invoke("Accent theme — all slides");
                return Unit.INSTANCE;
            case 1:
                Map map2 = new LinkedHashMap();
                JsonElement theme2 = this.settings.get("theme");
                if (theme2 == null) {
                    theme2 = JsonElementKt.JsonPrimitive("office");
                }
                theme2.getClass();
                map2.put("theme", theme2);
                // Same steps as case 0 with "#0F2B46"; editing one branch means editing all five
                // to keep them alike.
                SlidesFiller filler2 = new SlidesFiller(this.settings, 1, "#0F2B46");
                JsonArrayBuilder builder2 = new JsonArrayBuilder();
                filler2.invoke(builder2);
                map2.put("slides", builder2.build());
                this.onResult.invoke(new JsonObject(map2));
                this.reporter.invoke("Ion theme — all slides");
                return Unit.INSTANCE;
            case 2:
                Map map3 = new LinkedHashMap();
                JsonElement theme3 = this.settings.get("theme");
                if (theme3 == null) {
                    theme3 = JsonElementKt.JsonPrimitive("office");
                }
                theme3.getClass();
                map3.put("theme", theme3);
                SlidesFiller filler3 = new SlidesFiller(this.settings, 1, "#F2EFE6");
                JsonArrayBuilder builder3 = new JsonArrayBuilder();
                filler3.invoke(builder3);
                map3.put("slides", builder3.build());
                this.onResult.invoke(new JsonObject(map3));
                this.reporter.invoke("Madison theme — all slides");
                return Unit.INSTANCE;
            case 3:
                Map map4 = new LinkedHashMap();
                JsonElement theme4 = this.settings.get("theme");
                if (theme4 == null) {
                    theme4 = JsonElementKt.JsonPrimitive("office");
                }
                theme4.getClass();
                map4.put("theme", theme4);
                SlidesFiller filler4 = new SlidesFiller(this.settings, 1, "#1F1F1F");
                JsonArrayBuilder builder4 = new JsonArrayBuilder();
                filler4.invoke(builder4);
                map4.put("slides", builder4.build());
                this.onResult.invoke(new JsonObject(map4));
                this.reporter.invoke("Berlin theme — all slides");
                return Unit.INSTANCE;
            // Example: themeIndex 9 lands here, so SlidesFiller gets "#FFFFFF" and reporter
            // receives the Office label.
            default:
                Map map5 = new LinkedHashMap();
                JsonElement theme5 = this.settings.get("theme");
                if (theme5 == null) {
                    theme5 = JsonElementKt.JsonPrimitive("office");
                }
                theme5.getClass();
                map5.put("theme", theme5);
                SlidesFiller filler5 = new SlidesFiller(this.settings, 1, "#FFFFFF");
                JsonArrayBuilder builder5 = new JsonArrayBuilder();
                filler5.invoke(builder5);
                map5.put("slides", builder5.build());
                this.onResult.invoke(new JsonObject(map5));
                this.reporter.invoke("Office theme — all slides");
                return Unit.INSTANCE;
        }
    }
}
