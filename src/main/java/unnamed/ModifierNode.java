/*
 * An abstract node base whose isClipped reports true unless a subclass overrides it.
 */
package unnamed;

public abstract class ModifierNode {
    public boolean isClipped() {
        return true;
    }
}
