/*
 * Immutable pair of two Output values, first and second, with no behaviour of its own.
 */
package unnamed;

public final class ElementPair {
    public final Output first;
    public final Output second;

    public ElementPair(Output first, Output second) {
        this.first = first;
        this.second = second;
    }
}
