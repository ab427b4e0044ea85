/*
 * super.onCreate must run before setContent; the composition then lives as long as the activity's
 * content view.
 */
package unnamed

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

// The app's start: the launcher activity shows ScreenContent.
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ScreenContent() }
    }
}
