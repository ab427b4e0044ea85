// Stand-in for LocalContext of Jetpack Compose's Android UI (androidx.compose.ui:ui for Android), which is not
// served here: the desktop jars lack it. The activity stand-in (androidx.activity.compose.setContent) provides it.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
