// Stand-in for androidx.activity.ComponentActivity from Google's androidx.activity AAR, which is not served here.
// Only what the app uses: an Activity that keeps the Compose content given to setContent and the headless scene
// (Compose desktop's ImageComposeScene) that shows it.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene

open class ComponentActivity : Activity() {
    var content: (@Composable () -> Unit)? = null
    var scene: ImageComposeScene? = null

    override fun onDestroy() {
        scene?.close()
        scene = null
        super.onDestroy()
    }
}
