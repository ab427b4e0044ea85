/*
 * Holds a static composition local whose default factory returns null.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final androidx.compose.runtime.ProvidableCompositionLocal defaultValue = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> null);
}
