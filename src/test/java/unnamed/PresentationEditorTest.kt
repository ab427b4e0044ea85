package unnamed

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.stub.CloudServer

// The editor screen's jobs as a user does them, saved to the stand-in server and read back through the API.
@OptIn(ExperimentalTestApi::class)
class PresentationEditorTest {
    /**
     * These helpers shorten node lookups. top returns the root-relative top edge of the first
     * match, which is used to compare order on screen, and row clicks the n-th per-slide button
     * with a given description.
     */
    private fun ComposeUiTest.click(text: String) = onNodeWithText(text).performClick()
    private fun ComposeUiTest.shows(vararg texts: String) = texts.forEach { onNodeWithText(it).assertExists() }
    private fun ComposeUiTest.top(text: String) = onAllNodesWithText(text)[0].fetchSemanticsNode().boundsInRoot.top
    private fun ComposeUiTest.row(description: String, index: Int) =
        onAllNodesWithContentDescription(description)[index].performClick()

    @Test
    fun editsSlidesThroughTheScreenAndSavesTheDeck() {
        val server = CloudServer(0, "ada@example.com", "secret", "Ada", "Personal", false, Files.createTempDirectory("d"), "1.0")
        // The URL must be set before the login on the next line so that every API call reaches
        // this server.
        EqualityPolicy.baseUrl = server.url()
        try {
            // A new document is created, and its content is loaded once and handed to the editor
            // screen.
            val id = runBlocking { ApiClient.login("ada@example.com", "secret"); ApiClient.createDocument("Pitch")!! }
            val deck = runBlocking { ApiClient.getDocumentContent(id) }
            runComposeUiTest {
                setContent { PresentationEditor(id, "Pitch", deck) {} }
                // A new document starts with one empty slide. The count text reads "1 slides" with
                // no singular form.
                shows("Pitch", "1 slides", "0 words · 1 slides · 1 empty")
                click("+ Slide")
                shows("2 slides", "0 words · 2 slides · 2 empty")

                // Edit opens the editor for the new second slide, and the first text-input node is
                // its field.
                onAllNodesWithText("Edit")[1].performClick()
                onAllNodes(hasSetTextAction())[0].performTextInput("Hello there")
                onNodeWithContentDescription("Save").performClick()
                click("Insert")
                click("Title added")
                // "Hello there · Title" counts 4 words, because the separator counts as one. Only
                // the first slide is still empty.
                shows("Hello there · Title", "Title added", "4 words · 2 slides · 1 empty")
                click("Insert")
                click("Shape added")
                click("Picture")
                // While the picture dialog is open it adds a second text-input node, and index 1
                // is that field.
                onAllNodes(hasSetTextAction())[1].performTextInput("  pics/logo.png ")
                click("Add")
                shows("Picture added")
                // After Add only one input remains, which shows that the dialog closed.
                onAllNodes(hasSetTextAction()).assertCountEquals(1)
                // an empty picture field adds nothing and still closes the dialog
                click("Picture")
                click("Add")
                onAllNodes(hasSetTextAction()).assertCountEquals(1)
                click("Close")
                onAllNodes(hasSetTextAction()).assertCountEquals(0)

                // the filled slide is second; move it up, duplicate it, delete the copy
                assertTrue(top("Tap + Add text") < top("Hello there · Title"))
                // Moving up the second row, which holds the filled slide, puts it above the
                // placeholder.
                row("Move up", 1)
                shows("Moved up")
                assertTrue(top("Hello there · Title") < top("Tap + Add text"))
                row("Duplicate", 0)
                // The duplicate doubles the text, giving 2 × 4 = 8 words.
                shows("Slide duplicated", "3 slides", "8 words · 3 slides · 1 empty")
                onAllNodesWithText("Hello there · Title").assertCountEquals(2)
                // Index 1 is the copy, so one filled slide remains.
                row("Delete", 1)
                shows("Slide deleted", "2 slides")
                onAllNodesWithText("Hello there · Title").assertCountEquals(1)

                click("Theme")
                // The Berlin theme recolours every slide.
                click("Berlin")
                shows("Berlin theme — all slides")
                onNodeWithContentDescription("Save to Nimbus Vault").performClick()
                // The server held one slide before the save, so a read-back of 2 slides shows that
                // the save has arrived. The read is repeated for up to 10 seconds.
                waitUntil(timeoutMillis = 10_000) {
                    runBlocking { ApiClient.getDocumentContent(id) }["slides"]!!.jsonArray.size == 2
                }
            }
            val slides = runBlocking { ApiClient.getDocumentContent(id) }["slides"]!!.jsonArray.map { it.jsonObject }
            assertEquals(listOf("#1F1F1F", "#1F1F1F"), slides.map { it["bg"]!!.jsonPrimitive.content })
            // The elements keep the order they were added in, and the picture's src is trimmed.
            assertEquals(
                """[{"type":"text","text":"Hello there"},{"type":"text","text":"Title"},{"type":"shape","shape":"rect"},""" +
                    """{"type":"image","src":"pics/logo.png"}]""",
                slides[0]["elements"].toString()
            )
            // The second slide, the one that was added, stays empty.
            assertEquals("[]", slides[1]["elements"].toString())
        } finally {
            // The server is stopped even if an earlier step throws.
            server.stop()
        }
    }
}
