/*
 * Holds a text field's value immutably; the second constructor builds one from a plain string and
 * a selection, choosing defaults by bit.
 */
package unnamed;

/**
 * A text field's value: its text, the selection packed as start << 32 | end, and the
 * composition range (null when none).
 */
public final class TextState {
    public final AnnotatedText annotated;
    public final long selection;
    public final Offset composition;

    public TextState(AnnotatedText annotated, long selection, Offset composition) {
        this.annotated = annotated;
        this.selection = selection;
        this.composition = composition;
    }

    // Bits of defaults: 1 leaves the text empty, 2 the selection at 0; there is no composition.
    public TextState(String text, long selection, int defaults) {
        // For example, defaults 6 keeps the text because bit 1 is clear, and puts the selection at
        // Offset.ZERO because bit 2 is set.
        this(new AnnotatedText((defaults & 1) != 0 ? "" : text), (defaults & 2) != 0 ? Offset.ZERO : selection, null);
    }
}
