package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

// List item for one slide: a preview box with the slide text, then a row of action buttons.
public final class SlideEditorItem
    implements ComposableLambda {
  public final JsonValue slide;
  public final Output onChange;
  public final Bundle deck;
  public final int index;
  public final JsonList slides;
  public final ValueState selection;
  public final ValueState editIndex;
  public final ValueState editText;

  public SlideEditorItem(JsonValue slide, Output onChange, Bundle deck, int index, JsonList slides,
      ValueState selection, ValueState editIndex, ValueState editText) {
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
    ItemScope scope = (ItemScope) o;
    UiComposer composer = (UiComposer) o1;
    int changed = ((Number) o2).intValue();
    // When the changed flags show no new arguments and the composer allows skipping, the whole
    // item keeps its previous output.
    if ((changed & 0x11) == 16 && composer.isSkipping()) {
      composer.skipToGroupEnd();
    } else {
      FillElement fillWidth = androidx.compose.foundation.layout.b.a;
      // The preview box spans the full width at a height of 150, with a fixed background color and
      // a rectangular shape.
      UiModifier boxModifier = androidx.compose.foundation.a.a(androidx.compose.foundation.layout.b.d(fillWidth, 150.0F),
          UiKit.color(4294638330L), Defaults.rectangleShape);
      LayoutPolicy boxPolicy = Boxes.boxPolicy(EqualityPolicy.boxAlignment, false);
      int boxKey = composer.compoundKeyHash;
      LocalsMap boxLocals = composer.currentLocals();
      UiModifier boxMaterialized = UiKit.materialize(composer, boxModifier);
      NodeFactory factory = UiNodeSetters.constructor;
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      NodeSetter setPolicy = UiNodeSetters.setMeasurePolicy;
      Updaters.set(composer, setPolicy, boxPolicy);
      NodeSetter setLocals = UiNodeSetters.setLocals;
      Updaters.set(composer, setLocals, boxLocals);
      NodeSetter setKeyHash = UiNodeSetters.setCompositeKeyHash;
      // The key hash is written only for a new node or when the stored hash differs from the
      // current one.
      if (composer.inserting || !Widgets.same(composer.rememberedValue(), boxKey)) {
        NodeHelpers.applyKeyHash(boxKey, composer, boxKey, setKeyHash);
      }
      NodeSetter setModifier = UiNodeSetters.setModifier;
      Updaters.set(composer, setModifier, boxMaterialized);
      String text = EqualityPolicy.elementsText(this.slide);
      // Only zero-length text gets the placeholder; whitespace-only text is shown as it is.
      if (text.length() == 0) {
        // Each branch has its own group key, so switching between placeholder and text replaces
        // the group instead of reusing its slots.
        composer.startReplaceGroup(-127941857);
        TextViews.text("Tap + Add text", null, UiKit.color(4290493371L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, 390, 0, 131066);
        composer.end(false);
      } else {
        composer.startReplaceGroup(-127939024);
        TextViews.text(text, androidx.compose.foundation.layout.a.g(Modifiers.none, 16.0F), 0L, 0L, Fonts.bodyWeight, 0L,
            new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 196656, 0, 130524);
        composer.end(false);
      }
      // Closes the box node before the button row starts.
      composer.end(true);
      UiModifier rowModifier = androidx.compose.foundation.layout.a.i(fillWidth, 4.0F, 0.0F, 2);
      VerticalAlignment rowAlignment = EqualityPolicy.rowAlignment;
      // Button enabling reads the size of slides, not of deck.
      List slideList = slides.elements;
      RowPolicy rowPolicy = Rows.policy(Arrangements.start, rowAlignment, composer, 48);
      int rowKey = composer.compoundKeyHash;
      LocalsMap rowLocals = composer.currentLocals();
      UiModifier rowMaterialized = UiKit.materialize(composer, rowModifier);
      composer.startNode();
      if (composer.inserting) {
        composer.createNode(factory);
      } else {
        composer.useNode();
      }
      Updaters.set(composer, setPolicy, rowPolicy);
      Updaters.set(composer, setLocals, rowLocals);
      if (composer.inserting || !Widgets.same(composer.rememberedValue(), rowKey)) {
        NodeHelpers.applyKeyHash(rowKey, composer, rowKey, setKeyHash);
      }
      Updaters.set(composer, setModifier, rowMaterialized);
      // Each action is remembered in its own slot and rebuilt only when onChange, deck or index
      // changes. Slots are read in sequence, so these remember blocks must keep their order.
      Output onChange = this.onChange;
      boolean changedOutput = composer.changed(onChange);
      Bundle deck = this.deck;
      boolean changedDeck = changedOutput | composer.changedInstance(deck);
      int index = this.index;
      boolean invalidUp = changedDeck | composer.changedInt(index);
      Object moveUp = composer.rememberedValue();
      EmptyMarker empty = Slots.empty;
      ValueState selection = this.selection;
      if (invalidUp || moveUp == empty) {
        moveUp = new SlideAction(onChange, deck, index, selection, 0);
        composer.updateRememberedValue(moveUp);
      }
      // Up is enabled only when a slide exists above this one.
      IconButtons.iconButton((Action) moveUp, null, index > 0, null, Widgets.upContent, composer, 196608, 26);
      boolean invalidDown = composer.changed(onChange) | composer.changedInstance(deck) | composer.changedInt(index);
      Object moveDown = composer.rememberedValue();
      if (invalidDown || moveDown == empty) {
        moveDown = new SlideAction(onChange, deck, index, selection, 1);
        composer.updateRememberedValue(moveDown);
      }
      // Down is enabled only when this is not the last slide.
      IconButtons.iconButton((Action) moveDown, null, index < slideList.size() - 1, null, Widgets.downContent, composer,
          196608, 26);
      boolean invalidCopy = composer.changed(onChange) | composer.changedInstance(deck) | composer.changedInt(index);
      Object copy = composer.rememberedValue();
      if (invalidCopy || copy == empty) {
        copy = new SlideAction(onChange, deck, index, selection, 2);
        composer.updateRememberedValue(copy);
      }
      IconButtons.iconButton((Action) copy, null, false, null, Widgets.copyContent, composer, 196608, 30);
      boolean invalidRemove = composer.changed(onChange) | composer.changedInstance(deck) | composer.changedInt(index);
      Object remove = composer.rememberedValue();
      if (invalidRemove || remove == empty) {
        remove = new SlideAction(onChange, deck, index, selection, 3);
        composer.updateRememberedValue(remove);
      }
      // Remove stays disabled while only one slide is left, so this button cannot empty the list.
      IconButtons.iconButton((Action) remove, null, slideList.size() > 1, null, Widgets.removeContent, composer, 196608,
          26);
      // The weighted spacer takes the leftover width and pushes Edit to the end of the row.
      Spacers.spacer(composer, new LayoutWeightElement(1.0F, true));
      // Edit is rebuilt only when index changes; the editIndex and editText it holds are the ones
      // current when it was last built.
      boolean invalidEdit = composer.changedInt(index);
      Object edit = composer.rememberedValue();
      if (invalidEdit || edit == empty) {
        edit = new OpenEditor(index, editIndex, editText);
        composer.updateRememberedValue(edit);
      }
      Widgets.button((Action) edit, null, false, null, null, null, Widgets.editContent, composer, 805306368, 510);
      // Closes the row node.
      composer.end(true);
    }
    return Unit.INSTANCE;
  }
}
