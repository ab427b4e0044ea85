/*
 * Action that reads a deck JSON object and, according to mode, passes one result to output, then
 * returns Unit. Mode 0 builds a new object from the theme and the slides produced by SlidesWriter.
 * Mode 1 counts words by splitting each slide's text on whitespace runs, then counts blank slides
 * in a second pass. A missing or non-array "slides" entry makes modes 1 and default fail with an
 * exception.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Mode 0 writes the deck back with its theme and slides; mode 1 reports words, slides and empty slides;
// any other mode reports the slide count.
public final class SlideStatsTask
    implements Action {
  public final int mode;
  public final Output output;
  public final JsonObject state;

  public SlideStatsTask(int mode, Output output, JsonObject state) {
    this.mode = mode;
    this.output = output;
    this.state = state;
  }

  @Override
  public final Object run() {
    int mode = this.mode;
    Unit result = Unit.INSTANCE;
    JsonObject input = this.state;
    Output stats = this.output;
    switch (mode) {
      case 0: {
        // A LinkedHashMap keeps "theme" ahead of "slides" in the written object.
        Map map = new LinkedHashMap<>();
        JsonElement theme = input.get("theme");
        // Only an absent key falls back to "office"; an explicit JSON null is kept as is.
        if (theme == null) {
          theme = JsonElementKt.JsonPrimitive("office");
        }
        map.put("theme", theme);
        SlidesWriter writer = new SlidesWriter(2, input);
        JsonArrayBuilder builder = new JsonArrayBuilder();
        writer.write(builder);
        map.put("slides", builder.build());
        stats.accept(new JsonObject(map));
        return result;
      }
      case 1: {
        Object slidesValue = input.get("slides");
        List slides = JsonElementKt.getJsonArray((JsonElement) slidesValue);
        int blankSlides = 0;
        int words = 0;
        for (JsonElement slide : (List<JsonElement>) slides) {
          String text = EqualityPolicy.elementsText(slide);
          // The text is split on each run of whitespace. For example, " a  b " yields "", "a",
          // "b", "", of which only the 2 non-blank parts count as words.
          Pattern pattern = Pattern.compile("\\s+");
          Matcher matcher = pattern.matcher(text);
          List parts;
          // Text with no whitespace stays one part, so an empty text gives [""] and counts 0
          // words.
          if (!matcher.find()) {
            parts = CollectionsKt.listOf(text);
          } else {
            ArrayList split = new ArrayList<>(10);
            int start = 0;
            do {
              split.add(text.subSequence(start, matcher.start()).toString());
              start = matcher.end();
            } while (matcher.find());
            split.add(text.subSequence(start, text.length()).toString());
            parts = split;
          }
          int count;
          if (parts.isEmpty()) {
            count = 0;
          } else {
            Iterator iterator = parts.iterator();
            count = 0;
            while (iterator.hasNext()) {
              // If the count wraps negative, an ArithmeticException is thrown instead of returning
              // a wrong total.
              if (!StringsKt.isBlank((String) iterator.next()) && ++count < 0) {
                throw new ArithmeticException("Count overflow has happened.");
              }
            }
          }
          words += count;
        }
        if (!slides.isEmpty()) {
          for (JsonElement slide : (List<JsonElement>) slides) {
            // isBlank treats whitespace-only slides as empty too.
            if (StringsKt.isBlank(EqualityPolicy.elementsText(slide)) && ++blankSlides < 0) {
              throw new ArithmeticException("Count overflow has happened.");
            }
          }
        }
        // Produces text such as "12 words · 3 slides · 1 empty".
        stats.accept(words + " words \u00b7 " + slides.size() + " slides \u00b7 " + blankSlides + " empty");
        return result;
      }
      default: {
        Object slidesValue = input.get("slides");
        // Any mode other than 0 or 1 reports only the count, such as "3 slides".
        stats.accept(JsonElementKt.getJsonArray((JsonElement) slidesValue).size() + " slides");
        return result;
      }
    }
  }
}
