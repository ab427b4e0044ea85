/*
 * Pairs a snapshot with a mutable lastUpdated stamp that starts at zero.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public final class StampedRef {
    public long lastUpdated;
    public final Snapshot value;

    public StampedRef(Snapshot value) {
        this.value = value;
        this.lastUpdated = 0L;
    }
}
