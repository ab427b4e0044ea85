/*
 * A single constant marking a colour as unset, kept as a packed long.
 */
package unnamed;

public final class AnchorDefaults {
    // Compose's packed Color.Unspecified.
    public static final long UNSET = 16L;
}
