/*
 * Final subclass of ho that adds no members or overrides.
 */
package unnamed;

public final class EmptyAdapter extends ho {
}
