/*
 * Copies the text into a builder and splits the selection: (3L<<32)|7 gives start 3, and end 7
 * through int truncation.
 */
package unnamed;

public final class EditBuffer {
    public final StringBuilder text;
    public final int selectionStart;
    public final int selectionEnd;

    public EditBuffer(AnnotatedText text, long selection) {
        this.text = new StringBuilder(text.text);
        this.selectionStart = (int) (selection >> 32);
        this.selectionEnd = (int) selection;
    }
}
