/*
 * Starts MainActivity under Robolectric against an in-process CloudServer whose URL is stored in
 * EqualityPolicy.baseUrl before any request is made. The first test renders frames, writes the
 * final one to target/screen.png and checks the sign-in screen. The second test signs in, stops
 * the server, and checks how the home screen copes with the failures that follow.
 */
package unnamed

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.stub.CloudServer

// The app's start (the README's start command): the stand-in cloud server in-process, MainActivity under
// Robolectric, and what its screen shows saved as target/screen.png.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The URL is read back from the running server instead of being built from the constructor
     * arguments.
     */
    private fun startServer() = CloudServer(0, "ada@example.com", "secret", "Ada Lovelace", "Personal", true,
        Files.createTempDirectory("drive"), "1.0").also { EqualityPolicy.baseUrl = it.url() }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun startsOnSignIn() {
        val server = startServer()
        // With the token cleared, the activity starts signed out, which is the state the
        // assertions below expect.
        EqualityPolicy.authToken = null
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val scene = activity.scene!!
            // Frames are rendered in order with rising time values before the one that is saved,
            // so the image shows the screen after those time-driven changes have run.
            for (t in 0..10) scene.render(t * 100_000_000L)
            val png = scene.render(2_000_000_000L).encodeToData(EncodedImageFormat.PNG)!!.bytes
            // Creating the directory first stops the write from failing when target does not exist
            // yet.
            File("target").mkdirs()
            File("target/screen.png").writeBytes(png)
            println("Screen saved to " + File("target/screen.png").absolutePath + " (server " + server.url() + ")")
            runComposeUiTest {
                // The activity's own content lambda is composed again under the test harness so
                // that its semantics tree can be queried.
                setContent { activity.content!!() }
                onNodeWithText("Sign in").assertExists()
                onNodeWithText("Email").assertExists()
            }
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop()
        }
    }

    // Signed in, then the service goes away: home shows the drive error line, the menu no sync, and nothing escapes.
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun homeWithoutServiceShowsError() {
        val server = startServer()
        // Signing in before stopping the server leaves a token, so the home screen's later
        // requests fail instead of the app falling back to sign-in.
        runBlocking { ApiClient.login("ada@example.com", "secret") }
        server.stop()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runComposeUiTest {
            setContent { activity.content!!() }
            // The error line appears only after a failed request, so the test polls for up to 10
            // seconds and matches it as a substring.
            waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Couldn't reach ExampleCloud", substring = true).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText("U").performClick()
            onNodeWithText("Last sync: never").assertExists()
        }
    }
}
