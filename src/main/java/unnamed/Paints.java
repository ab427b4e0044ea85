/*
 * A factory whose create returns a new PaintSpec on every call.
 */
package unnamed;

public final class Paints {
    public static PaintSpec create() {
        return new PaintSpec();
    }
}
