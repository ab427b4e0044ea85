/*
 * Lazy holder that runs its initializer the first time getValue is called, keeps the result, and
 * afterwards returns that stored value.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements kotlin.Lazy, Serializable {
    public Action initializer;
    public Object value;

    @Override
    public final Object getValue() {
        if (value == Lazies.UNINITIALIZED) {
            value = initializer.run();
            // The initializer is dropped once used, so this holder no longer keeps what the action
            // refers to.
            this.initializer = null;
        }
        return value;
    }

    @Override
    public final boolean isInitialized() {
        return value != Lazies.UNINITIALIZED;
    }

    @Override
    public final String toString() {
        // The value is only read when it is already set, so toString never triggers the
        // initializer.
        return value != Lazies.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
