/*
 * Holds the API's data shapes, the shared ApiClient and the pieces that talk to the server.
 * apiRequest builds a suspend block that, each time it runs, opens one HTTP connection, adds the
 * bearer token when one is set and writes any JSON payload. FetchTask and SyncTask are suspend
 * blocks over a repository: they call it and hand the result to a listener or a state, dropping
 * any failure.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.CoroutineScope

data class LoginResult(val token: String, val name: String, val planLabel: String)
data class DocumentSummary(val id: String, val title: String)
data class DriveFile(val id: String, val title: String, val ext: String, val size: Long, val kind: String)

@JvmField
val ApiClient = EqualityPolicy(0)

// One API request to EqualityPolicy.baseUrl + path; returns the body, a non-2xx status throws.
fun apiRequest(path: String, method: String, payload: String?, unused: Any?, kind: Int): suspend CoroutineScope.() -> String = {
    val connection = URI(EqualityPolicy.baseUrl + path).toURL().openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Accept", "application/json")
    EqualityPolicy.authToken?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    if (payload != null) {
        // doOutput has to be set before the body is written, or HttpURLConnection refuses an
        // output stream.
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.outputStream.use { it.write(payload.toByteArray()) }
    }
    val status = connection.responseCode
    if (status !in 200..299) {
        // The error body, when there is one, goes into the exception message; with no error stream
        // the message holds only the status.
        throw IOException("HTTP $status: " + (connection.errorStream?.bufferedReader()?.use { it.readText() } ?: ""))
    }
    connection.inputStream.bufferedReader().use { it.readText() }
}

// Hands the signed-in user's profile to listener; a failed fetch leaves the user as it was.
class FetchTask(
    private val repository: EqualityPolicy,
    private val listener: Output,
    private val sessionIdProvider: Action,
    unused: Any?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no session id the fetch is skipped and the listener is never called.
        if (sessionIdProvider.run() != null) runCatching { repository.fetchCurrentUser() }.onSuccess { listener.accept(it) }
    }
}

// Sets callback to the document list; a failed sync leaves it as it was.
class SyncTask(private val repository: EqualityPolicy, private val callback: MutableState<in List<DocumentSummary>>, unused: Any?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { repository.listDocuments() }.onSuccess { callback.value = it }
    }
}
