package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Changed flags for a composable that re-runs itself from its restart lambda.
public final class qa0 {
    public static int y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
