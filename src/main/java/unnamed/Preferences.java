/*
 * Holds one mutable LayoutSpec, which stays null until something assigns it.
 */
package unnamed;

public final class Preferences {
    public LayoutSpec layoutSpec;
}
