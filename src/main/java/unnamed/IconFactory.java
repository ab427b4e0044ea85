/*
 * Acts as a two-argument function whose behaviour is fixed by iconIndex. Branches 0 to 8 draw into
 * a Compose Composer: 2, 4, 6 and 8 draw text, and 0, 1, 3, 5 and 7 draw a filled vector icon.
 * Branch 9 merges a coroutine context element, and branch 10 and the default call other
 * composables. Icon vectors are built from PathBuilder commands on the first drawing call and
 * stored in static IconVectors fields, which later calls and other instances then read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.Unit;
import kotlin.coroutines.*;

public final class IconFactory implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set once at construction and never changed; invoke switches on it, with 0 to 10 each picking
     * a branch and any other value, negatives included, falling to the default branch.
     */
    public final int iconIndex;

    public IconFactory(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    /**
     * Both arguments are cast inside each branch, so drawing branches need a Composer and an
     * Integer and case 9 needs a CoroutineContext and an Element, or a ClassCastException is
     * thrown; every branch returns Unit.INSTANCE except case 9, which returns the merged context.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.iconIndex) {
            case 0:
                Composer composer = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                // When the low two bits of obj2 are 2 (e.g. 2 or 6, but not 3) and composer.getSkipping()
                // is true, only composer.skipToGroupEnd() runs and nothing is drawn. Every drawing case except 10
                // and the default starts with this check.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The static field is read once into a local so the null test and the later draw
                // use the same vector.
                ImageVector cachedSave = IconVectors.save;
                ImageVector saveIcon = cachedSave;
                // The vector is built once and kept in the static IconVectors.save, so later calls reuse it.
                // A path change only shows while that field is still null.
                if (cachedSave == null) {
                    IconBuilder builder = new IconBuilder("Filled.Save", false);
                    // Fill colour handed to addPath with this icon's nodes; the other icon
                    // branches build the same value.
                    long fill = ColorKt.Color(0xFF000000L);
                    PathBuilder path = new PathBuilder();
                    // Outer body: from (17,3) the path runs to (5,3), the relative curve ends at
                    // (3,5), the vertical line at (3,19), the next curve at (5,21), the horizontal
                    // line at (19,21) and the last curve at (21,19), then lineTo (21,7) and
                    // lineToRelative(-4,-4) return to (17,3).
                    path.moveTo(17.0F, 3.0F);
                    path.lineTo(5.0F, 3.0F);
                    path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.verticalLineToRelative(14.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(14.0F);
                    path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.lineTo(21.0F, 7.0F);
                    path.lineToRelative(-4.0F, -4.0F);
                    path.close();
                    // Second subpath is a circle of radius 3 around (12,16), made of one curve
                    // ending at (9,16) and three reflective curves ending at (12,13), (15,16) and
                    // (12,19), each mirroring the previous control point.
                    path.moveTo(12.0F, 19.0F);
                    path.curveToRelative(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                    path.reflectiveCurveToRelative(1.34F, -3.0F, 3.0F, -3.0F);
                    path.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
                    path.reflectiveCurveToRelative(-1.34F, 3.0F, -3.0F, 3.0F);
                    path.close();
                    // Third subpath is the rectangle between (5,5) and (15,9): (15,9) to (5,9) to
                    // (5,5), then 10 across to (15,5) and 4 down to (15,9).
                    path.moveTo(15.0F, 9.0F);
                    path.lineTo(5.0F, 9.0F);
                    path.lineTo(5.0F, 5.0F);
                    path.horizontalLineToRelative(10.0F);
                    path.verticalLineToRelative(4.0F);
                    path.close();
                    // All three subpaths go in as one node list, so they share this single fill.
                    IconBuilder.addPath(builder, path.getNodes(), 0, fill);
                    saveIcon = builder.build();
                    IconVectors.save = saveIcon;
                }
                // Runs on every non-skipped call, whether the vector was just built or read from
                // the cache; cases 0 and 1 pass a label string as the second argument, while cases
                // 3, 5 and 7 pass null.
                VectorIcons.icon(saveIcon, "Save", null, 0L, composer, 48, 12);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ImageVector cachedUpload = IconVectors.cloudUpload;
                ImageVector uploadIcon = cachedUpload;
                // Built once and kept in IconVectors.cloudUpload, like the save icon in case 0.
                if (cachedUpload == null) {
                    IconBuilder builder2 = new IconBuilder("Filled.CloudUpload", false);
                    long fill2 = ColorKt.Color(0xFF000000L);
                    PathBuilder path2 = new PathBuilder();
                    // The cloud outline starts at (19.35,10.04), uses absolute curves for the
                    // upper left lobes down to (0,14), then relative steps through (6,20), (19,20)
                    // and (24,15), with the last curve ending back at (19.35,10.04).
                    path2.moveTo(19.35F, 10.04F);
                    path2.curveTo(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                    path2.curveTo(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                    path2.curveTo(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                    path2.curveToRelative(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                    path2.horizontalLineToRelative(13.0F);
                    path2.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                    path2.curveToRelative(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                    path2.close();
                    // Arrow subpath: from (14,13) down to (14,17), left to (10,17), up to (10,13),
                    // out to (7,13), diagonally up to the tip at (12,8), down to (17,13) and back
                    // 3 units to (14,13).
                    path2.moveTo(14.0F, 13.0F);
                    path2.verticalLineToRelative(4.0F);
                    path2.horizontalLineToRelative(-4.0F);
                    path2.verticalLineToRelative(-4.0F);
                    path2.horizontalLineTo(7.0F);
                    path2.lineToRelative(5.0F, -5.0F);
                    path2.lineToRelative(5.0F, 5.0F);
                    path2.horizontalLineToRelative(-3.0F);
                    path2.close();
                    IconBuilder.addPath(builder2, path2.getNodes(), 0, fill2);
                    uploadIcon = builder2.build();
                    IconVectors.cloudUpload = uploadIcon;
                }
                VectorIcons.icon(uploadIcon, "Save to Nimbus Vault", null, 0L, composer2, 48, 12);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Text-only branch: no vector is built and nothing in IconVectors is read or
                // written.
                Texts.text("Profile settings", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ImageVector cachedSettings = IconVectors.settings;
                ImageVector settingsIcon = cachedSettings;
                // Same build-once rule as case 0, cached in IconVectors.settings.
                if (cachedSettings == null) {
                    IconBuilder builder3 = new IconBuilder("Filled.Settings", false);
                    long fill3 = ColorKt.Color(0xFF000000L);
                    PathBuilder path3 = new PathBuilder();
                    // The gear outline starts at (19.14,12.94) and mixes absolute and relative
                    // steps around the teeth; the lineTo at the end returns to that same point
                    // before close.
                    path3.moveTo(19.14F, 12.94F);
                    path3.curveToRelative(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                    path3.curveToRelative(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                    path3.lineToRelative(2.03F, -1.58F);
                    path3.curveToRelative(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                    path3.lineToRelative(-1.92F, -3.32F);
                    path3.curveToRelative(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                    path3.lineToRelative(-2.39F, 0.96F);
                    path3.curveToRelative(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                    path3.lineTo(14.4F, 2.81F);
                    path3.curveToRelative(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                    path3.horizontalLineToRelative(-3.84F);
                    path3.curveToRelative(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                    path3.lineTo(9.25F, 5.35F);
                    path3.curveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                    path3.lineTo(5.24F, 5.33F);
                    path3.curveToRelative(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                    path3.lineTo(2.74F, 8.87F);
                    path3.curveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                    path3.lineToRelative(2.03F, 1.58F);
                    path3.curveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                    path3.reflectiveCurveToRelative(0.02F, 0.64F, 0.07F, 0.94F);
                    path3.lineToRelative(-2.03F, 1.58F);
                    path3.curveToRelative(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                    path3.lineToRelative(1.92F, 3.32F);
                    path3.curveToRelative(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                    path3.lineToRelative(2.39F, -0.96F);
                    path3.curveToRelative(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                    path3.lineToRelative(0.36F, 2.54F);
                    path3.curveToRelative(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                    path3.horizontalLineToRelative(3.84F);
                    path3.curveToRelative(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                    path3.lineToRelative(0.36F, -2.54F);
                    path3.curveToRelative(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                    path3.lineToRelative(2.39F, 0.96F);
                    path3.curveToRelative(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                    path3.lineToRelative(1.92F, -3.32F);
                    path3.curveToRelative(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                    path3.lineTo(19.14F, 12.94F);
                    path3.close();
                    // Centre hole: a circle of radius 3.6 around (12,12), passing through
                    // (8.4,12), (12,8.4) and (15.6,12) and ending at (12,15.6) with an absolute
                    // reflective curve.
                    path3.moveTo(12.0F, 15.6F);
                    path3.curveToRelative(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                    path3.reflectiveCurveToRelative(1.62F, -3.6F, 3.6F, -3.6F);
                    path3.reflectiveCurveToRelative(3.6F, 1.62F, 3.6F, 3.6F);
                    path3.reflectiveCurveTo(13.98F, 15.6F, 12.0F, 15.6F);
                    path3.close();
                    IconBuilder.addPath(builder3, path3.getNodes(), 0, fill3);
                    settingsIcon = builder3.build();
                    IconVectors.settings = settingsIcon;
                }
                VectorIcons.icon(settingsIcon, null, null, 0L, composer4, 48, 12);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Text-only branch like case 2, with the same trailing integers.
                Texts.text("Check for updates", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ImageVector cachedRefresh = IconVectors.refresh;
                ImageVector refreshIcon = cachedRefresh;
                // Built once and kept in IconVectors.refresh, following the same pattern as the
                // other icons.
                if (cachedRefresh == null) {
                    IconBuilder builder4 = new IconBuilder("Filled.Refresh", false);
                    long fill4 = ColorKt.Color(0xFF000000L);
                    PathBuilder path4 = new PathBuilder();
                    // One subpath: an outer arc (12,4), (4.01,12), (12,20), (19.73,14), a step
                    // left to (17.65,14), an inner arc back through (12,18), (6,12) and (12,6) to
                    // (16.22,7.78), then the arrowhead (13,11), (20,11), (20,4) and a final step
                    // to the start (17.65,6.35).
                    path4.moveTo(17.65F, 6.35F);
                    path4.curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                    path4.curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                    path4.reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F);
                    path4.curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                    path4.horizontalLineToRelative(-2.08F);
                    path4.curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                    path4.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                    path4.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
                    path4.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                    path4.lineTo(13.0F, 11.0F);
                    path4.horizontalLineToRelative(7.0F);
                    path4.verticalLineTo(4.0F);
                    path4.lineToRelative(-2.35F, 2.35F);
                    path4.close();
                    IconBuilder.addPath(builder4, path4.getNodes(), 0, fill4);
                    refreshIcon = builder4.build();
                    IconVectors.refresh = refreshIcon;
                }
                VectorIcons.icon(refreshIcon, null, null, 0L, composer6, 48, 12);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Cases 6 and 7 both pass ColorKt.Color(4289724448L), so the sign-out text and
                // icon share one colour and should be changed together; this call also differs
                // from the other Texts.text calls in its trailing integers.
                Texts.text("Sign out", null, ColorKt.Color(4289724448L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 390, 0, 131066);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ImageVector cachedLogout = IconVectors.logout;
                ImageVector logoutIcon = cachedLogout;
                if (cachedLogout == null) {
                    // Only this builder gets true as its second argument; every other icon branch
                    // passes false.
                    IconBuilder builder5 = new IconBuilder("AutoMirrored.Filled.Logout", true);
                    long fill5 = ColorKt.Color(0xFF000000L);
                    PathBuilder path5 = new PathBuilder();
                    // Arrow subpath from (17,7): to (15.59,8.41), to (18.17,11), left to (8,11),
                    // down to (8,13), right to (18.17,13), to (15.59,15.58), to (17,17), then up
                    // to the tip at (22,12) before closing.
                    path5.moveTo(17.0F, 7.0F);
                    path5.lineToRelative(-1.41F, 1.41F);
                    path5.lineTo(18.17F, 11.0F);
                    path5.horizontalLineTo(8.0F);
                    path5.verticalLineToRelative(2.0F);
                    path5.horizontalLineToRelative(10.17F);
                    path5.lineToRelative(-2.58F, 2.58F);
                    path5.lineTo(17.0F, 17.0F);
                    path5.lineToRelative(5.0F, -5.0F);
                    path5.close();
                    // Bracket subpath two units wide: (4,5) to (12,5) to (12,3) to (4,3), a
                    // rounded corner to (2,5), down to (2,19), rounded to (4,21), across to
                    // (12,21), up to (12,19), back to (4,19) and up to (4,5).
                    path5.moveTo(4.0F, 5.0F);
                    path5.horizontalLineToRelative(8.0F);
                    path5.verticalLineTo(3.0F);
                    path5.horizontalLineTo(4.0F);
                    path5.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path5.verticalLineToRelative(14.0F);
                    path5.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path5.horizontalLineToRelative(8.0F);
                    path5.verticalLineToRelative(-2.0F);
                    path5.horizontalLineTo(4.0F);
                    path5.verticalLineTo(5.0F);
                    path5.close();
                    IconBuilder.addPath(builder5, path5.getNodes(), 0, fill5);
                    logoutIcon = builder5.build();
                    IconVectors.logout = logoutIcon;
                }
                // Unlike the other icon calls, this one passes a colour as its fourth argument and
                // uses different trailing integers.
                VectorIcons.icon(logoutIcon, null, null, ColorKt.Color(4289724448L), composer8, 3120, 4);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Text-only branch with the same arguments as cases 2 and 4 apart from the string.
                Texts.text("Update available", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                return Unit.INSTANCE;
            case 9:
                // Adds an element to a context, keeping the interceptor outermost.
                CoroutineContext acc = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Removing the element's key first means an entry already holding that key is
                // replaced rather than kept twice.
                CoroutineContext remaining = acc.minusKey(element.getKey());
                CoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // Here acc held nothing except, possibly, an entry with the same key, so the
                // element alone is the result.
                if (remaining == empty) {
                    return element;
                }
                ContinuationInterceptor interceptor = remaining.get(ContinuationInterceptor.Key);
                if (interceptor == null) {
                    return remaining.plus(element);
                }
                CoroutineContext rest = remaining.minusKey(ContinuationInterceptor.Key);
                return rest == empty ? element.plus(interceptor) : rest.plus(element).plus(interceptor);
            case 10:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is only cast, so a non-Integer still fails with
                // ClassCastException even though its value is unused.
                PresentationScreensKt.PlaceholderLogo(composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppScreensKt.ScreenContent(composer11, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    public IconFactory(int arity, int iconIndex) {
        this.iconIndex = iconIndex;
    }
}
