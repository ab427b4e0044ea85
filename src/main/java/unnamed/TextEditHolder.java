/*
 * A mutable holder for a TextState and an EditBuffer, tagged with a fixed kind.
 */
package unnamed;

public final class TextEditHolder {
    public final int kind;
    public TextState value;
    public EditBuffer buffer;

    public TextEditHolder(int kind) {
        this.kind = kind;
    }
}
