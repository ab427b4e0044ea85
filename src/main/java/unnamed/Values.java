/*
 * Packs a width and height into one long through Compose's Size.
 */
package unnamed;

import androidx.compose.ui.geometry.SizeKt;

public final class Values {
    // Width and height as float bits in one long, as Compose's Size.
    public static long packSize(float width, float height) {
        return SizeKt.Size(width, height);
    }
}
