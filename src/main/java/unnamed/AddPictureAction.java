/*
 * Puts the text typed into a shared input state onto one slide as a picture element, then closes
 * the picker and clears the input. When the trimmed text is not blank, the updated presentation
 * goes to the sink and a message goes to the logger. The picker and the input are reset either
 * way.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonObject;

public final class AddPictureAction implements Action {
    public final Output sink;
    public final JsonObject presentation;
    public final int slideIndex;
    public final Output logger;
    public final MutableState inputState;
    public final MutableState pickerVisible;

    public AddPictureAction(Output sink, JsonObject presentation, int slideIndex, Output logger, MutableState inputState, MutableState pickerVisible) {
        this.sink = sink;
        this.presentation = presentation;
        this.slideIndex = slideIndex;
        this.logger = logger;
        this.inputState = inputState;
        this.pickerVisible = pickerVisible;
    }

    @Override
    public final Object run() {
        MutableState stateHolder = inputState;
        // Input made only of whitespace is skipped, so the slide does not change and nothing is
        // logged.
        if (!StringsKt.isBlank(((TextState) stateHolder.getValue()).annotated.text)) {
            String text = StringsKt.trim(((TextState) stateHolder.getValue()).annotated.text).toString();

            // The trimmed text becomes the spec's content with kind 2. The sink receives the
            // presentation that replaceSlide returns, not the presentation field.
            JsonObject newPres = EqualityPolicy.replaceSlide(slideIndex, new ElementSpec(text, 2), presentation);
            sink.accept(newPres);
            logger.accept("Picture added");
        }
        // This runs even when nothing was added, so a blank submission still closes the picker and
        // clears the field.
        pickerVisible.setValue(Boolean.FALSE);
        TextState startState = new TextState("", 0L, 6);
        stateHolder.setValue(startState);

        return Unit.INSTANCE;
    }
}
