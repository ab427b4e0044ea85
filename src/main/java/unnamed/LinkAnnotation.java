/*
 * An abstract base with no members, for subclasses to extend.
 */
package unnamed;

public abstract class LinkAnnotation {
}
