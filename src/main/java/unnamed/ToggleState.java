package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class ToggleState implements vh1 {
    public static final androidx.compose.runtime.MutableState sharedDefaultState = SnapshotStateKt.mutableStateOf(new ot0(0), EqualityPolicy.StructuralEqualityPolicy);
    /**
     * Starts as false; a() unboxes its current value to a primitive boolean.
     */
    public final androidx.compose.runtime.MutableState enabledState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, EqualityPolicy.StructuralEqualityPolicy);

    public final boolean a() {
        return (Boolean) this.enabledState.getValue();
    }
}
