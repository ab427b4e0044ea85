/*
 * updateRememberedValue stores remembered, not keyHash, in the current slot; composer.apply then
 * hands keyHash to setter for the current node.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class NodeHelpers {
    // Stores the key hash and writes it to the current layout node.
    public static void applyKeyHash(int remembered, Composer composer, int keyHash, Function2 setter) {
        composer.updateRememberedValue(remembered);
        composer.apply(keyHash, setter);
    }
}
