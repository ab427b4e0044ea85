package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.coroutines.*;

/**
 * Each call dispatches on iconIndex. Cases 0 to 8 draw an icon or text, case 9 combines two
 * context values, and any other index except 10 renders ScreenContent.
 */
public final class IconFactory implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int iconIndex;

    public IconFactory(int iconIndex) {
        this.iconIndex = iconIndex;
    }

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
                    return oe1.a;
                }
                e20 cachedSave = db0.c;
                e20 saveIcon = cachedSave;
                // The vector is built once and kept in the static db0.c, so later calls reuse it.
                // A path change only shows while that field is still null.
                if (cachedSave == null) {
                    d20 builder = new d20("Filled.Save", false);
                    int i = pf1.a;
                    long j = xh.b;
                    j51 fill = new j51(j);
                    uq0 path = new uq0(0);
                    path.i(17.0F, 3.0F);
                    path.g(5.0F, 3.0F);
                    path.d(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.n(14.0F);
                    path.d(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                    path.f(14.0F);
                    path.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                    path.g(21.0F, 7.0F);
                    path.h(-4.0F, -4.0F);
                    path.b();
                    path.i(12.0F, 19.0F);
                    path.d(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                    path.k(1.34F, -3.0F, 3.0F, -3.0F);
                    path.k(3.0F, 1.34F, 3.0F, 3.0F);
                    path.k(-1.34F, 3.0F, -3.0F, 3.0F);
                    path.b();
                    path.i(15.0F, 9.0F);
                    path.g(5.0F, 9.0F);
                    path.g(5.0F, 5.0F);
                    path.f(10.0F);
                    path.n(4.0F);
                    path.b();
                    d20.a(builder, path.d, 0, fill);
                    saveIcon = builder.b();
                    db0.c = saveIcon;
                }
                // The label "Save" is passed where the icon-only cases pass null.
                a20.a(saveIcon, "Save", null, 0L, composer, 48, 12);
                return oe1.a;
            case 1:
                Composer composer2 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return oe1.a;
                }
                // Each icon has its own static slot; sharing a slot would show whichever icon was
                // cached first.
                e20 cachedUpload = t40.X;
                e20 uploadIcon = cachedUpload;
                if (cachedUpload == null) {
                    d20 builder2 = new d20("Filled.CloudUpload", false);
                    int i2 = pf1.a;
                    long j2 = xh.b;
                    j51 fill2 = new j51(j2);
                    uq0 path2 = new uq0(0);
                    path2.i(19.35F, 10.04F);
                    path2.c(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                    path2.c(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                    path2.c(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                    path2.d(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                    path2.f(13.0F);
                    path2.d(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                    path2.d(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                    path2.b();
                    path2.i(14.0F, 13.0F);
                    path2.n(4.0F);
                    path2.f(-4.0F);
                    path2.n(-4.0F);
                    path2.e(7.0F);
                    path2.h(5.0F, -5.0F);
                    path2.h(5.0F, 5.0F);
                    path2.f(-3.0F);
                    path2.b();
                    d20.a(builder2, path2.d, 0, fill2);
                    uploadIcon = builder2.b();
                    t40.X = uploadIcon;
                }
                a20.a(uploadIcon, "Save to Nimbus Vault", null, 0L, composer2, 48, 12);
                return oe1.a;
            case 2:
                Composer composer3 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return oe1.a;
                }
                // Only the string differs among text cases 2, 4 and 8; the trailing ints 6, 0 and
                // 131070 stay the same.
                sa1.b("Profile settings", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                return oe1.a;
            case 3:
                Composer composer4 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    return oe1.a;
                }
                e20 cachedSettings = ua0.a;
                e20 settingsIcon = cachedSettings;
                // Same build-once rule as case 0, cached in ua0.a.
                if (cachedSettings == null) {
                    d20 builder3 = new d20("Filled.Settings", false);
                    int i3 = pf1.a;
                    long j3 = xh.b;
                    j51 fill3 = new j51(j3);
                    uq0 path3 = new uq0(0);
                    path3.i(19.14F, 12.94F);
                    path3.d(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                    path3.d(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                    path3.h(2.03F, -1.58F);
                    path3.d(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                    path3.h(-1.92F, -3.32F);
                    path3.d(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                    path3.h(-2.39F, 0.96F);
                    path3.d(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                    path3.g(14.4F, 2.81F);
                    path3.d(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                    path3.f(-3.84F);
                    path3.d(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                    path3.g(9.25F, 5.35F);
                    path3.c(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                    path3.g(5.24F, 5.33F);
                    path3.d(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                    path3.g(2.74F, 8.87F);
                    path3.c(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                    path3.h(2.03F, 1.58F);
                    path3.c(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                    path3.k(0.02F, 0.64F, 0.07F, 0.94F);
                    path3.h(-2.03F, 1.58F);
                    path3.d(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                    path3.h(1.92F, 3.32F);
                    path3.d(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                    path3.h(2.39F, -0.96F);
                    path3.d(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                    path3.h(0.36F, 2.54F);
                    path3.d(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                    path3.f(3.84F);
                    path3.d(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                    path3.h(0.36F, -2.54F);
                    path3.d(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                    path3.h(2.39F, 0.96F);
                    path3.d(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                    path3.h(1.92F, -3.32F);
                    path3.d(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                    path3.g(19.14F, 12.94F);
                    path3.b();
                    path3.i(12.0F, 15.6F);
                    path3.d(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                    path3.k(1.62F, -3.6F, 3.6F, -3.6F);
                    path3.k(3.6F, 1.62F, 3.6F, 3.6F);
                    path3.j(13.98F, 15.6F, 12.0F, 15.6F);
                    path3.b();
                    d20.a(builder3, path3.d, 0, fill3);
                    settingsIcon = builder3.b();
                    ua0.a = settingsIcon;
                }
                a20.a(settingsIcon, null, null, 0L, composer4, 48, 12);
                return oe1.a;
            case 4:
                Composer composer5 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                    return oe1.a;
                }
                sa1.b("Check for updates", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                return oe1.a;
            case 5:
                Composer composer6 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                    return oe1.a;
                }
                e20 cachedRefresh = db0.b;
                e20 refreshIcon = cachedRefresh;
                // db0.b sits beside db0.c from case 0, but the two hold different icons.
                if (cachedRefresh == null) {
                    d20 builder4 = new d20("Filled.Refresh", false);
                    int i4 = pf1.a;
                    long j4 = xh.b;
                    j51 fill4 = new j51(j4);
                    uq0 path4 = new uq0(0);
                    path4.i(17.65F, 6.35F);
                    path4.c(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                    path4.d(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                    path4.k(3.57F, 8.0F, 7.99F, 8.0F);
                    path4.d(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                    path4.f(-2.08F);
                    path4.d(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                    path4.d(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                    path4.k(2.69F, -6.0F, 6.0F, -6.0F);
                    path4.d(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                    path4.g(13.0F, 11.0F);
                    path4.f(7.0F);
                    path4.m(4.0F);
                    path4.h(-2.35F, 2.35F);
                    path4.b();
                    d20.a(builder4, path4.d, 0, fill4);
                    refreshIcon = builder4.b();
                    db0.b = refreshIcon;
                }
                a20.a(refreshIcon, null, null, 0L, composer6, 48, 12);
                return oe1.a;
            case 6:
                Composer composer7 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                    return oe1.a;
                }
                // This call alone passes a colour third, and its ints change with it: 390 and
                // 131066 instead of 6 and 131070.
                sa1.b("Sign out", null, pj1.d(4289724448L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 390, 0, 131066);
                return oe1.a;
            case 7:
                Composer composer8 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                    return oe1.a;
                }
                e20 cachedLogout = sa0.a;
                e20 logoutIcon = cachedLogout;
                if (cachedLogout == null) {
                    // Only this builder gets true as its second argument, alongside the
                    // AutoMirrored name.
                    d20 builder5 = new d20("AutoMirrored.Filled.Logout", true);
                    int i5 = pf1.a;
                    long j5 = xh.b;
                    j51 fill5 = new j51(j5);
                    uq0 path5 = new uq0(0);
                    path5.i(17.0F, 7.0F);
                    path5.h(-1.41F, 1.41F);
                    path5.g(18.17F, 11.0F);
                    path5.e(8.0F);
                    path5.n(2.0F);
                    path5.f(10.17F);
                    path5.h(-2.58F, 2.58F);
                    path5.g(17.0F, 17.0F);
                    path5.h(5.0F, -5.0F);
                    path5.b();
                    path5.i(4.0F, 5.0F);
                    path5.f(8.0F);
                    path5.m(3.0F);
                    path5.e(4.0F);
                    path5.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path5.n(14.0F);
                    path5.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path5.f(8.0F);
                    path5.n(-2.0F);
                    path5.e(4.0F);
                    path5.m(5.0F);
                    path5.b();
                    d20.a(builder5, path5.d, 0, fill5);
                    logoutIcon = builder5.b();
                    sa0.a = logoutIcon;
                }
                // Uses the same colour value as the Sign out text in case 6, with 3120 and 4 in
                // place of 48 and 12.
                a20.a(logoutIcon, null, null, pj1.d(4289724448L), composer8, 3120, 4);
                return oe1.a;
            case 8:
                Composer composer9 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                if ((intValue & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                    return oe1.a;
                }
                sa1.b("Update available", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                return oe1.a;
            case 9:
                // Adds an element to a context, keeping the interceptor outermost.
                CoroutineContext acc = (CoroutineContext) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // remaining is acc.t applied to element's key. The comparison with yu.d is by
                // reference, and on a match element is returned alone.
                CoroutineContext remaining = acc.minusKey(element.getKey());
                CoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (remaining == empty) {
                    return element;
                }
                // With no interceptor found under d2.x, element is put in front of remaining
                // unchanged.
                ContinuationInterceptor interceptor = remaining.get(ContinuationInterceptor.Key);
                if (interceptor == null) {
                    return remaining.plus(element);
                }
                CoroutineContext rest = remaining.minusKey(ContinuationInterceptor.Key);
                // The interceptor is pulled out and put first, so it stays outermost, with element
                // next and any rest after. If only the interceptor remained, element pairs with it
                // directly.
                return rest == empty ? element.plus(interceptor) : rest.plus(element).plus(interceptor);
            case 10:
                // Cases 10 and the default skip the low-bits check but still unbox obj2, so a null
                // obj2 throws.
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                PresentationScreensKt.PlaceholderLogo(composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return oe1.a;
            default:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reached for every iconIndex outside 0 to 10, including negatives.
                AppScreensKt.ScreenContent(composer11, RecomposeScopeImplKt.updateChangedFlags(7));
                return oe1.a;
        }
    }

    public IconFactory(int arity, int iconIndex) {
        this.iconIndex = iconIndex;
    }
}
