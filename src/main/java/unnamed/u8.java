/*
 * The constructor ignores its id, and i always throws IllegalStateException carrying the given
 * message.
 */
package unnamed;

public final class u8 {
    public u8(int id) {
    }

    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}
