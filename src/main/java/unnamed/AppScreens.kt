/*
 * Picks the app's screen from three pieces of remembered state: whether a token exists, the
 * signed-in user and the opened deck. SignIn calls ApiClient.login on a coroutine and switches to
 * Home on success. Home loads the user, the document list and the Drive files through launched
 * effects. Opening a deck fetches its content before handing id, title and content up to
 * ScreenContent. Closing the editor clears the deck, which brings Home back, while signing out
 * clears the token and the user.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject

// The app's root screen: sign-in, then home (documents and drive), and the editor of an opened deck.
@Composable
fun ScreenContent() {
    // The token is checked only on first composition; after that, sign-in and sign-out change this
    // state through their callbacks.
    val signedIn = remember { mutableStateOf(EqualityPolicy.authToken != null) }
    val user = remember { mutableStateOf<JsonObject?>(null) }
    // id, title and content of the open deck.
    val opened = remember { mutableStateOf<Triple<String, String, JsonObject>?>(null) }
    val deck = opened.value
    // Branch order matters: without sign-in nothing else shows, and an open deck replaces Home.
    when {
        !signedIn.value -> SignIn { signedIn.value = true }
        deck != null -> PresentationEditor(deck.first, deck.second, deck.third) { opened.value = null }
        else -> Home(user, { id, title, content -> opened.value = Triple(id, title, content) }) {
            // The token is cleared before the state flips, so requests from the next SignIn carry
            // no Authorization header.
            EqualityPolicy.authToken = null
            user.value = null
            signedIn.value = false
        }
    }
}

@Composable
private fun SignIn(onSignedIn: () -> Unit) {
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        PlaceholderLogo()
        OutlinedField(email.value, { email.value = it }, "Email")
        OutlinedField(password.value, { password.value = it }, "Password", PasswordVisualTransformation())
        Button(onClick = {
            scope.launch {
                // Any exception from login becomes the error text; an exception with a null
                // message shows nothing.
                runCatching { ApiClient.login(email.value, password.value) }
                    .onSuccess { onSignedIn() }
                    .onFailure { error.value = it.message }
            }
        }) { Text("Sign in") }
        error.value?.let { Text(it, color = Color(0xFFC62F22)) }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun Home(
    user: MutableState<JsonObject?>,
    onOpen: (String, String, JsonObject) -> Unit,
    onSignOut: (JsonObject?) -> Unit
) {
    // Typed Any? because ScopeLauncher fills it, hence the list cast below. Home leaves
    // composition while a deck is open, so on return all these states start empty and each effect
    // runs again.
    val documents = remember { mutableStateOf<Any?>(null) }
    val lastSync = remember { mutableStateOf(0L) }
    val driveFiles = remember { mutableStateOf<List<Any?>>(emptyList()) }
    val driveError = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // FetchTask fills the user, SyncTask the document list.
    LaunchedEffect(
        Unit,
        block = ScopeLauncher(ApiClient, Output { user.value = it as JsonObject }, Action { EqualityPolicy.authToken }, documents, null)
            as suspend CoroutineScope.() -> Unit
    )
    // Keyed on the list, so each new non-null list restarts the effect and stamps the sync time in
    // milliseconds for UserAvatar.
    LaunchedEffect(documents.value) { if (documents.value != null) lastSync.value = System.currentTimeMillis() }
    LaunchedEffect(Unit, block = loadDriveTask(driveFiles, driveError))
    // Opens the deck that id names (fetched by the given step) in the editor.
    fun open(title: String, id: suspend () -> String?) {
        scope.launch {
            // A null id throws inside runCatching and is reported like any other failure; onOpen
            // runs only after the content has arrived.
            runCatching { val docId = id()!!; onOpen(docId, title, ApiClient.getDocumentContent(docId)) }
                .onFailure { error.value = it.message }
        }
    }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().background(Color(0xFFB7472A)).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Slides", Modifier.weight(1f), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            UserAvatar(user.value, lastSync.value, onSignOut)
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Creates the document first, then opens it under the same title.
            Button(onClick = { open("Untitled presentation") { ApiClient.createDocument("Untitled presentation") } }) {
                Text("New presentation")
            }
            error.value?.let { Text(it, color = Color(0xFFC62F22)) }
            Text("Documents", fontWeight = FontWeight.SemiBold)
            for (doc in documents.value as List<DocumentSummary>? ?: emptyList()) {
                // A listed document already has an id, so only its content is fetched.
                Text(doc.title, Modifier.fillMaxWidth().clickable { open(doc.title) { doc.id } }.padding(8.dp))
            }
            Text("Drive", fontWeight = FontWeight.SemiBold)
            driveError.value?.let { Text(it, color = Color(0xFFC62F22)) }
            // The cast relies on loadDriveTask storing DriveFile items.
            for (file in driveFiles.value as List<DriveFile>) {
                // A Drive file is imported first, and the id that comes back is then opened.
                Row(Modifier.fillMaxWidth().clickable { open(file.title) { ApiClient.importDriveFile(file.id) } }.padding(8.dp)) {
                    Text(file.title, Modifier.weight(1f))
                    Text("${file.kind} · ${file.size} B", color = Color.Gray, fontSize = 12.sp)
                }
            }
        }
    }
}
