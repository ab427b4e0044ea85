/*
 * Implements WindowInfo by reporting a per-instance Boolean snapshot state; a separate static
 * state holding KeyboardModifiers(0) is shared by all instances.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.WindowInfo;

public final class ToggleState implements WindowInfo {
    public static final androidx.compose.runtime.MutableState sharedDefaultState = SnapshotStateKt.mutableStateOf(new KeyboardModifiers(0), EqualityPolicy.StructuralEqualityPolicy);
    /**
     * Starts as false; isWindowFocused() unboxes its current value to a primitive boolean.
     */
    public final androidx.compose.runtime.MutableState enabledState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, EqualityPolicy.StructuralEqualityPolicy);

    /**
     * The unboxing throws NullPointerException if enabledState is ever set to null.
     */
    public final boolean isWindowFocused() {
        return (Boolean) this.enabledState.getValue();
    }
}
