/*
 * Wraps a packed int of modifier flags as one final value.
 */
package unnamed;

// Packed keyboard modifier flags.
public final class KeyboardModifiers {
    public final int packedValue;

    public KeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }
}
