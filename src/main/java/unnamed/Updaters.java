/*
 * Keeps the last value in the composer's remembered slot and applies setter to the node only when
 * inserting or when that value changes; Objects.equals makes null compare equal to null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

// Updater.set: writes a property of the current layout node when the node is new or the value changed.
public final class Updaters {
    public static void set(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
