package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Applies one slide edit to presentation and emits the result: operation 0 moves up, 1 moves down,
 * 2 duplicates, and any other value deletes.
 */
public final class SlideEditAction implements Action {

    public final int operation;
    public final Output onChange;
    public final Bundle presentation;
    public final int slideIndex;
    public final Callback statusText;

    public SlideEditAction(Output onChange, Bundle presentation, int slideIndex, Callback statusText, int operation) {
        this.operation = operation;
        this.onChange = onChange;
        this.presentation = presentation;
        this.slideIndex = slideIndex;
        this.statusText = statusText;
    }

    @Override
    public final Object perform() {
        int operation = this.operation;
        Unit unit = Unit.INSTANCE;
        Callback statusText = this.statusText;
        int slideIndex = this.slideIndex;
        Bundle presentation = this.presentation;
        Output onChange = this.onChange;
        switch (operation) {
            case 0:
                // There is no bound check here, so index 0 yields a target of -1.
                int targetIndex = slideIndex - 1;
                Map map = new LinkedHashMap();
                JsonValue theme = (JsonValue) presentation.get("theme");
                // A presentation without a theme falls back to the "office" theme.
                if (theme == null) {
                    theme = Presentations.fromString("office");
                }
                // Throws NullPointerException if the theme is still null.
                theme.getClass();
                map.put("theme", theme);
                SlideMove move = new SlideMove(presentation, slideIndex, targetIndex);
                SlideBuilder builder = new SlideBuilder();
                move.applyTo(builder);
                JsonValue sv = builder.build();
                map.put("slides", sv);
                onChange.emit(new Bundle(map));
                List themeNames = PresentationScreensKt.themeNames;
                statusText.setValue("Moved up");
                return unit;
            case 1:
                // There is no bound check here, so the last slide yields a target one past the
                // end.
                int targetIndex2 = slideIndex + 1;
                Map map2 = new LinkedHashMap();
                JsonValue theme2 = (JsonValue) presentation.get("theme");
                if (theme2 == null) {
                    theme2 = Presentations.fromString("office");
                }
                theme2.getClass();
                map2.put("theme", theme2);
                SlideMove move2 = new SlideMove(presentation, slideIndex, targetIndex2);
                SlideBuilder builder2 = new SlideBuilder();
                move2.applyTo(builder2);
                JsonValue sv2 = builder2.build();
                map2.put("slides", sv2);
                onChange.emit(new Bundle(map2));
                List themeNames2 = PresentationScreensKt.themeNames;
                statusText.setValue("Moved down");
                return unit;
            case 2:
                Map map3 = new LinkedHashMap();
                JsonValue theme3 = (JsonValue) presentation.get("theme");
                if (theme3 == null) {
                    theme3 = Presentations.fromString("office");
                }
                theme3.getClass();
                map3.put("theme", theme3);
                ArrayList newSlides = new ArrayList();
                Object slidesValue = presentation.get("slides");
                // Throws NullPointerException if the presentation has no "slides" entry.
                slidesValue.getClass();
                SlideCollection collection = Presentations.toSlideCollection((JsonValue) slidesValue);
                int index = 0;
                // Example: slides [A, B, C] with slideIndex 1 become [A, B, B, C]. An index that
                // matches no slide emits the list unchanged.
                for (Object item : collection.slides) {
                    int current = index;
                    index++;
                    // The index only goes negative after int overflow, which throws.
                    if (current >= 0) {
                        JsonValue slide = (JsonValue) item;
                        slide.getClass();
                        newSlides.add(slide);
                        // the selected slide is inserted a second time right after itself
                        if (current == slideIndex) {
                            newSlides.add(slide);
                        }
                    } else {
                        Strings.throwIndexOverflow();
                        throw null;
                    }
                }
                JsonValue duplicated = new SlideCollection(newSlides);
                map3.put("slides", duplicated);
                onChange.emit(new Bundle(map3));
                List themeNames3 = PresentationScreensKt.themeNames;
                statusText.setValue("Slide duplicated");
                return unit;
            default:
                // Any operation other than 0, 1 or 2 ends up here and deletes.
                Map map4 = new LinkedHashMap();
                JsonValue theme4 = (JsonValue) presentation.get("theme");
                if (theme4 == null) {
                    theme4 = Presentations.fromString("office");
                }
                theme4.getClass();
                map4.put("theme", theme4);
                SlideRemove remove = new SlideRemove(presentation, slideIndex);
                SlideBuilder builder3 = new SlideBuilder();
                remove.applyTo(builder3);
                JsonValue build = builder3.build();
                map4.put("slides", build);
                onChange.emit(new Bundle(map4));
                List themeNames4 = PresentationScreensKt.themeNames;
                statusText.setValue("Slide deleted");
                return unit;
        }
    }
}
