/*
 * Returns the local from ColorSchemeKt; reading it inside a composition gives the current
 * ColorScheme.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

// material3's LocalColorScheme, which Kotlin code outside material3 cannot name.
public final class MaterialLocals {
    public static ProvidableCompositionLocal<ColorScheme> colorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }
}
