// Stand-in for setContent from Google's androidx.activity:activity-compose AAR, which is not served here.
// It keeps the content on the activity with LocalContext = the activity, and composes it headless in an
// ImageComposeScene (Compose desktop), so a run can render it to a PNG and a ui-test can host the same content.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    val root: @Composable () -> Unit = { CompositionLocalProvider(LocalContext provides this) { content() } }
    this.content = root
    scene?.close()
    // Always composes at a fixed 720 by 1440 pixels at density 2, unlike the real setContent,
    // which fills the activity's window.
    scene = ImageComposeScene(width = 720, height = 1440, density = Density(2f), content = root)
}
