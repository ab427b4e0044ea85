package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject

// Sends the current document to the server; on failure reports the error on the status line.
fun sendDocumentTask(
  pathState: MutableState<String>,
  nameState: MutableState<String?>,
  accountState: MutableState<JsonObject>,
  statusState: MutableState<String>
): suspend CoroutineScope.() -> Unit = {
  runCatching {
    // State values are read when the task runs, not when it is created.
    EqualityPolicy.updateDocument(pathState.value, nameState.value ?: "Untitled", accountState.value)
  }.onFailure { e ->
    statusState.value = "Couldn't save to ExampleCloud: " + e.message
  }
}

// Loads the drive listing; on failure reports the error and clears the list.
fun loadDriveTask(
  listState: MutableState<List<Any?>>,
  errorState: MutableState<String?>
): suspend CoroutineScope.() -> Unit = {
  runCatching {
    listState.value = ApiClient.listDriveFiles()
  }.onFailure { e ->
    errorState.value = "Couldn't reach ExampleCloud: " + e.message
    // Cleared after a failure so earlier entries are not shown beside the error.
    listState.value = emptyList()
  }
}
