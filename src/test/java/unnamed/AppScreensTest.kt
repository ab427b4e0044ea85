/*
 * Drives MainActivity's Compose UI through one whole session against a local CloudServer on a
 * temporary drive folder. The session covers a failed and then a successful sign-in, opening a
 * document, creating one, and importing a drive file. It goes on to the avatar menu with its
 * profile lines and an update check shown as a Toast, then signs out. The UI runs in a Skiko-based
 * Compose test host with a standard test dispatcher.
 */
package unnamed

import android.os.Looper
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.InternalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runInternalSkikoComposeUiTest
import java.awt.EventQueue
import java.nio.file.Files
import kotlin.io.path.writeText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.stub.CloudServer

// MainActivity's screens against the stand-in server: sign-in, home, editor, drive, avatar menu, sign out.
@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    /**
     * Polls for up to 10 seconds until any node contains the text; substring matching finds labels
     * inside longer strings.
     */
    @OptIn(ExperimentalTestApi::class)
    private fun ComposeUiTest.see(text: String) =
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Opens an item from the home screen, waits for the editor's + Slide button, checks the title
     * and returns with Back, so every call ends on the home screen.
     */
    @OptIn(ExperimentalTestApi::class)
    private fun ComposeUiTest.open(text: String, title: String) {
        see(text)
        onNodeWithText(text, substring = true).performClick()
        see("+ Slide")
        onNodeWithText(title).assertExists()
        onNodeWithText("Back").performClick()
    }

    @OptIn(ExperimentalTestApi::class, InternalTestApi::class, InternalComposeUiApi::class)
    @Test
    fun signInHomeDriveMenuAndSignOut() {
        val drive = Files.createTempDirectory("drive")
        // One presentation deck and one plain file, so the drive list holds both a document to
        // import and a non-presentation entry.
        drive.resolve("Quarterly review.json").writeText("""{"theme":"office","slides":[{"bg":"#ffffff","transition":"None","elements":[]}]}""")
        drive.resolve("notes.txt").writeText("plain")
        // The server gets port 0, and the test takes its address from url().
        val server = CloudServer(0, "ada@example.com", "secret", "Ada Lovelace", "Personal", true, drive, "1.1")
        EqualityPolicy.baseUrl = server.url()
        // Signing in through the API creates Roadmap up front; clearing the token afterwards makes
        // the activity start at the sign-in screen.
        runBlocking { ApiClient.login("ada@example.com", "secret"); ApiClient.createDocument("Roadmap") }
        EqualityPolicy.authToken = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        try {
            // As on a device, effects run on the UI thread (here AWT's event thread, given a Looper for the Toast):
            // the standard test dispatcher keeps them off the IO threads that Unconfined would resume them on.
            EventQueue.invokeAndWait { if (Looper.myLooper() == null) Looper.prepare() }
            runInternalSkikoComposeUiTest(coroutineDispatcher = StandardTestDispatcher()) {
                // Hosts the activity's own content lambda, so the real screens run inside the test
                // host.
                setContent { activity.content!!() }
                // The first field with a set-text action is the email, the second the password.
                val fields = onAllNodes(hasSetTextAction())
                fields[0].performTextInput("ada@example.com")
                fields[1].performTextInput("wrong")
                onNodeWithText("Sign in").performClick()
                see("Wrong email or password")
                // Replaces, rather than appends to, the wrong password before the second attempt.
                fields[1].performTextReplacement("secret")
                onNodeWithText("Sign in").performClick()
                // The avatar initials appear once the home screen has loaded.
                see("AL")
                open("Roadmap", "Roadmap")
                // New presentation opens an editor titled Untitled presentation, which then shows
                // up in the home list.
                open("New presentation", "Untitled presentation")
                see("Untitled presentation")
                // The drive's notes.txt is listed by its title.
                see("notes")
                // Opening the drive deck imports it and opens the editor under its title.
                open("Quarterly review", "Quarterly review")

                onNodeWithText("AL").performClick()
                for (line in listOf("Ada Lovelace", "ada@example.com", "Personal", "Office apps included")) see(line)
                // After documents have been opened, the profile no longer reports a sync of never.
                onNodeWithText("Last sync: never").assertDoesNotExist()
                see("Last sync: ")
                onNodeWithText("Check for updates").performClick()
                waitUntil(timeoutMillis = 10_000) { ShadowToast.getLatestToast() != null }
                // The server reports version 1.1, so the toast compares it with the app's 1.0.
                assertEquals("Update available: v1.1 (you have v1.0).", ShadowToast.getTextOfLatestToast())

                onNodeWithText("AL").performClick()
                see("Sign out")
                onNodeWithText("Sign out").performClick()
                see("Sign in")
            }
        } finally {
            // Stops the server whether or not the UI steps passed.
            server.stop()
        }
    }
}
