/*
 * An empty final class; Paints.create returns new instances of it.
 */
package unnamed;

public final class PaintSpec {
}
