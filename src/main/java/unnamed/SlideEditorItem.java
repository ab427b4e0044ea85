/*
 * Compose content lambda for one slide. It is called with a scope, the Composer and change flags,
 * and emits two sibling layout nodes: a fixed-height box holding the slide text or a placeholder,
 * then a row of four icon buttons and an Edit button. Each button's click action is kept in the
 * composer's remembered slots and rebuilt only when its inputs change. The move-up, move-down,
 * copy and remove actions are one SlideEditAction type, told apart by a mode of 0 to 3, and all
 * share onChange, deck, index and selection.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.Unit;

import java.util.List;

// List item for one slide: a preview box with the slide text, then a row of action buttons.
public final class SlideEditorItem
    implements ComposableLambda {
  /**
   * Inputs captured when the item is built; onChange, deck and index also decide when the button
   * actions are rebuilt.
   */
  public final JsonElement slide;
  public final Output onChange;
  public final JsonObject deck;
  public final int index;
  public final JsonArray slides;
  public final MutableState selection;
  /**
   * editIndex and editText go only to the Edit button's OpenEditor action.
   */
  public final MutableState editIndex;
  public final MutableState editText;

  public SlideEditorItem(JsonElement slide, Output onChange, JsonObject deck, int index, JsonArray slides,
      MutableState selection, MutableState editIndex, MutableState editText) {
    this.slide = slide;
    this.onChange = onChange;
    this.deck = deck;
    this.index = index;
    this.slides = slides;
    this.selection = selection;
    this.editIndex = editIndex;
    this.editText = editText;
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    Object scope = o;
    Composer composer = (Composer) o1;
    int changed = ((Number) o2).intValue();
    // Skips only when the masked flags equal exactly 16 (bit 4 set, bit 0 clear) and the composer
    // allows skipping. For example, 16 can skip, while 17 or 0 always recompose.
    if ((changed & 0x11) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // This full-width modifier is the base for both the preview box and the button row.
      Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
      // The preview is 150 high, with a solid background clipped to a plain rectangle.
      Modifier boxModifier = Modifiers.background(Modifiers.height(fillWidth, 150.0F),
          ColorKt.Color(4294638330L), RectangleShapeKt.getRectangleShape());
      androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(EqualityPolicy.Center, false);
      // The key hash, composition locals and materialized modifier are read here and then applied
      // to the node started below.
      int boxKey = composer.getCompoundKeyHash();
      androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
      Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
      kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
      composer.startNode();
      // On first composition a new node is created from the factory; on recomposition the existing
      // node is reused.
      if (composer.getInserting()) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
      Updaters.set(composer, setPolicy, boxPolicy);
      kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      Updaters.set(composer, setLocals, boxLocals);
      kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The key hash is written only when inserting or when it differs from the remembered one, so
      // unchanged recompositions skip the update.
      if (composer.getInserting() || !Integer.valueOf(boxKey).equals(composer.rememberedValue())) {
        NodeHelpers.applyKeyHash(boxKey, composer, boxKey, setKeyHash);
      }
      kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
      Updaters.set(composer, setModifier, boxMaterialized);
      String text = EqualityPolicy.elementsText(this.slide);
      // Only a zero-length text shows the placeholder, so whitespace-only text is still shown as
      // text.
      if (text.length() == 0) {
        // The two branches use distinct group keys, so switching between placeholder and text
        // replaces the slot contents instead of reusing them.
        composer.startReplaceGroup(-127941857);
        Texts.text("Tap + Add text", null, ColorKt.Color(4290493371L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 390, 0, 131066);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-127939024);
        Texts.text(text, Modifiers.padding(Modifier.Companion, 16.0F), 0L, 0L, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), 0L,
            new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 196656, 0, 130524);
        composer.endReplaceGroup();
      }
      // The box node closes here, so the row that follows is its sibling rather than its child.
      composer.endNode();
      Modifier rowModifier = Modifiers.padding(fillWidth, 4.0F, 0.0F, 2);
      androidx.compose.ui.Alignment.Vertical rowAlignment = EqualityPolicy.CenterVerticalAlignment;
      List slideList = slides;
      // Children are laid out from the start and centred vertically.
      androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
      int rowKey = composer.getCompoundKeyHash();
      androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
      Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
      composer.startNode();
      if (composer.getInserting()) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Updaters.set(composer, setPolicy, rowPolicy);
      Updaters.set(composer, setLocals, rowLocals);
      if (composer.getInserting() || !Integer.valueOf(rowKey).equals(composer.rememberedValue())) {
        NodeHelpers.applyKeyHash(rowKey, composer, rowKey, setKeyHash);
      }
      Updaters.set(composer, setModifier, rowMaterialized);
      Output onChange = this.onChange;
      boolean changedOutput = composer.changed(onChange);
      JsonObject deck = this.deck;
      boolean changedDeck = changedOutput | composer.changedInstance(deck);
      int index = this.index;
      // Each rememberedValue call reads the next slot, so the four button remember steps must stay
      // in this order to get their own actions back.
      boolean invalidUp = changedDeck | composer.changed(index);
      Object moveUp = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      MutableState selection = this.selection;
      // The action is rebuilt when onChange, deck or index changed, or when the slot is still
      // empty on first composition.
      if (invalidUp || moveUp == empty) {
        moveUp = new SlideEditAction(onChange, deck, index, selection, 0);
        composer.updateRememberedValue(moveUp);
      }
      // Move-up is enabled only when index > 0, so the first slide (index 0) cannot move up.
      IconButtons.iconButton((Action) moveUp, null, index > 0, null, Widgets.upContent, composer, 196608, 26);
      boolean invalidDown = composer.changed(onChange) | composer.changedInstance(deck) | composer.changed(index);
      Object moveDown = composer.rememberedValue();
      if (invalidDown || moveDown == empty) {
        moveDown = new SlideEditAction(onChange, deck, index, selection, 1);
        composer.updateRememberedValue(moveDown);
      }
      // Move-down is enabled only when index < size - 1; with 3 slides, index 2 gives 2 < 2, which
      // is false.
      IconButtons.iconButton((Action) moveDown, null, index < slideList.size() - 1, null, Widgets.downContent, composer,
          196608, 26);
      boolean invalidCopy = composer.changed(onChange) | composer.changedInstance(deck) | composer.changed(index);
      Object copy = composer.rememberedValue();
      if (invalidCopy || copy == empty) {
        copy = new SlideEditAction(onChange, deck, index, selection, 2);
        composer.updateRememberedValue(copy);
      }
      IconButtons.iconButton((Action) copy, null, false, null, Widgets.copyContent, composer, 196608, 30);
      boolean invalidRemove = composer.changed(onChange) | composer.changedInstance(deck) | composer.changed(index);
      Object remove = composer.rememberedValue();
      if (invalidRemove || remove == empty) {
        remove = new SlideEditAction(onChange, deck, index, selection, 3);
        composer.updateRememberedValue(remove);
      }
      // Remove is enabled only while more than one slide exists, so this button cannot delete the
      // last slide.
      IconButtons.iconButton((Action) remove, null, slideList.size() > 1, null, Widgets.removeContent, composer, 196608,
          26);
      // A weight-1 filling spacer takes the leftover width, which pushes the Edit button to the
      // end of the row.
      Spacers.spacer(composer, new LayoutWeightElement(1.0F, true));
      // The Edit action depends only on index; the two editing states it carries are not compared.
      boolean invalidEdit = composer.changed(index);
      Object edit = composer.rememberedValue();
      if (invalidEdit || edit == empty) {
        edit = new OpenEditor(index, editIndex, editText);
        composer.updateRememberedValue(edit);
      }
      Widgets.button((Action) edit, null, false, null, null, null, Widgets.editContent, composer, 805306368, 510);
      composer.endNode();
    }
    return Unit.INSTANCE;
  }
}
