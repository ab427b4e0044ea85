/*
 * Forwards changed flags to the Compose runtime's updateChangedFlags and returns its result
 * untouched.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Changed flags for a composable that re-runs itself from its restart lambda (Kotlin outside the runtime cannot call it).
public final class RecomposeScopes {
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
