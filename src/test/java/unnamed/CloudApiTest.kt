/*
 * Exercises the API client against a local CloudServer running in-process on a temporary drive
 * folder. It covers sign-in; creating, listing, saving and importing documents; the drive listing;
 * the profile and update endpoints; and the suspend tasks the screens launch. The server and drive
 * are set up once per class, and every test starts signed in. When the class finishes it restores
 * the base URL and clears the token.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import java.io.IOException
import java.net.ServerSocket
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import unnamed.stub.CloudServer

// The API client's jobs (EqualityPolicy's API functions through apiRequest) against the cloud stand-in, in-process.
class CloudApiTest {
    companion object {
        /**
         * Used as the drive file, as the expected imported deck and as the expected file size.
         */
        private const val PITCH = """{"theme":"ion","slides":[{"bg":"#0F2B46","transition":"Fade","elements":[]}]}"""
        private lateinit var server: CloudServer
        /**
         * Captured before start points the client at the server, so stop can restore it.
         */
        private val baseUrl = EqualityPolicy.baseUrl

        @BeforeClass @JvmStatic
        fun start() {
            val drive = Files.createTempDirectory("drive")
            Files.writeString(drive.resolve("Pitch.json"), PITCH)
            // Fixtures for the edge cases: a name with nothing before .json, a file without an
            // extension, and a folder.
            Files.writeString(drive.resolve(".json"), """{"slides":[]}""")
            Files.writeString(drive.resolve("notes"), "plain text")
            Files.createDirectory(drive.resolve("Archive"))
            server = CloudServer(0, "ada@example.com", "secret", "Ada Lovelace", "Personal", true, drive, "2.1")
            EqualityPolicy.baseUrl = server.url()
        }

        @AfterClass @JvmStatic
        fun stop() {
            server.stop()
            EqualityPolicy.baseUrl = baseUrl
            EqualityPolicy.authToken = null
        }

        /**
         * Parses to a JsonObject so decks are compared as JSON values, not by key order or
         * spacing.
         */
        private fun deck(json: String) = Json.parseToJsonElement(json).jsonObject
    }

    @Before
    fun signIn() = runBlocking<Unit> { ApiClient.login("ada@example.com", "secret") }

    @Test
    fun signInRightAndWrong() = runBlocking<Unit> {
        // Clearing the token first shows that a failed login leaves none; the error is an
        // IOException naming 401.
        EqualityPolicy.authToken = null
        val wrong = runCatching { ApiClient.login("ada@example.com", "nope") }.exceptionOrNull()
        assertTrue(wrong is IOException && wrong.message!!.contains("401"))
        assertNull(EqualityPolicy.authToken)
        val result = ApiClient.login("ada@example.com", "secret")
        // A good login both returns the token and stores it in EqualityPolicy.authToken.
        assertEquals(EqualityPolicy.authToken, result.token)
        assertEquals(LoginResult(result.token, "Ada Lovelace", "Personal"), result)
    }

    @Test
    fun createOpenSaveDocuments() = runBlocking<Unit> {
        // A new document appears in the list under its title and starts as a one-slide deck with
        // the office theme, a white background and no transition.
        val id = ApiClient.createDocument("Q3 review")!!
        assertTrue(DocumentSummary(id, "Q3 review") in ApiClient.listDocuments())
        assertEquals(
            deck("""{"theme":"office","slides":[{"bg":"#ffffff","transition":"None","elements":[]}]}"""),
            ApiClient.getDocumentContent(id)
        )
        val changed = deck("""{"theme":"office","slides":[{"bg":"#1F1F1F","transition":"Push","elements":[{"type":"text","text":"Hi"}]}]}""")
        // One update call changes both the title and the content.
        EqualityPolicy.updateDocument(id, "Q3 final", changed)
        assertEquals(changed, ApiClient.getDocumentContent(id))
        assertTrue(DocumentSummary(id, "Q3 final") in ApiClient.listDocuments())
    }

    /**
     * The expected sizes are the fixtures' lengths: {"slides":[]} is 13 characters and plain text
     * is 10, while the folder counts as 0.
     */
    @Test
    fun listAndImportDriveFiles() = runBlocking<Unit> {
        // ".json" has no title, "notes" no ext and no kind, a folder's size "-" is no number.
        assertEquals(
            listOf(
                DriveFile(".json", "Untitled", "json", 13, "Presentation"),
                DriveFile("Archive", "Archive", "", 0, "Folder"),
                DriveFile("Pitch.json", "Pitch", "json", PITCH.length.toLong(), "Presentation"),
                DriveFile("notes", "notes", "", 10, "File"),
            ),
            ApiClient.listDriveFiles()
        )
        // Importing returns a new document id whose content equals the file's deck and whose title
        // drops the .json extension.
        val id = ApiClient.importDriveFile("Pitch.json")!!
        assertEquals(deck(PITCH), ApiClient.getDocumentContent(id))
        assertTrue(DocumentSummary(id, "Pitch") in ApiClient.listDocuments())
        // A file that is not a presentation and a folder both fail with IOException.
        for (file in listOf("notes", "Archive"))
            assertThrows(IOException::class.java) { runBlocking { ApiClient.importDriveFile(file) } }
    }

    @Test
    fun profileAndLatestVersion() = runBlocking<Unit> {
        // The profile holds the user's name and email, a plan label and an included flag.
        val me = ApiClient.fetchCurrentUser()
        assertEquals("Ada Lovelace", me["user"]!!.jsonObject["name"]!!.jsonPrimitive.content)
        assertEquals("ada@example.com", me["user"]!!.jsonObject["email"]!!.jsonPrimitive.content)
        assertEquals("Personal", me["plan_label"]!!.jsonPrimitive.content)
        assertEquals("true", me["finiteoffice"]!!.jsonObject["included"]!!.jsonPrimitive.content)
        EqualityPolicy.authToken = null // served without signing in
        // Version 2.1 is the one the server was started with.
        assertEquals("2.1", ApiClient.fetchUpdates()["version"]!!.jsonPrimitive.content)
    }

    @Test
    fun driveAndSaveTasks() = runBlocking<Unit> {
        val list = mutableStateOf<List<Any?>>(emptyList())
        val error = mutableStateOf<String?>(null)
        // loadDriveTask returns a suspend block, run here on the runBlocking scope; on success it
        // fills list with the same entries as listDriveFiles and leaves error null.
        loadDriveTask(list, error)(this)
        assertEquals(ApiClient.listDriveFiles(), list.value)
        assertNull(error.value)

        val id = ApiClient.createDocument("Draft")!!
        val changed = deck("""{"theme":"office","slides":[{"bg":"#C43E1C","transition":"None","elements":[]}]}""")
        val status = mutableStateOf("")
        // A successful save writes both the content and the title and leaves status empty.
        sendDocumentTask(mutableStateOf(id), mutableStateOf("Saved"), mutableStateOf(changed), status)(this)
        assertEquals(changed, ApiClient.getDocumentContent(id))
        assertTrue(DocumentSummary(id, "Saved") in ApiClient.listDocuments())
        assertEquals("", status.value)
        // An unknown id makes the save fail, and the failure is reported in status instead of
        // thrown.
        sendDocumentTask(mutableStateOf("missing"), mutableStateOf("Saved"), mutableStateOf(changed), status)(this)
        assertTrue(status.value, status.value.startsWith("Couldn't save "))

        // Takes a free port and closes its socket, so nothing listens there and the request cannot
        // connect; finally restores the server URL for later tests.
        EqualityPolicy.baseUrl = "http://localhost:" + ServerSocket(0).use { it.localPort }
        try {
            loadDriveTask(list, error)(this)
        } finally {
            EqualityPolicy.baseUrl = server.url()
        }
        // The failure is reported in error, and the list is cleared to empty.
        assertTrue(error.value!!, error.value!!.startsWith("Couldn't reach "))
        assertEquals(emptyList<Any?>(), list.value)
    }
}
