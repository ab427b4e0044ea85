/*
 * Five mutable static fields that start null and hold each vector once it has been assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

// IconFactory's icon vectors, each built on first use.
public final class IconVectors {
    public static ImageVector save;
    public static ImageVector cloudUpload;
    public static ImageVector settings;
    public static ImageVector refresh;
    public static ImageVector logout;
}
