/*
 * Compose screens for editing one presentation deck held as a JsonObject. PresentationEditor keeps
 * the deck in remembered state. It hands the current snapshot, with the onChange and log Outputs,
 * to task objects that compute a new deck or a status line and push it back, which recomposes the
 * screen. A slide edit dialog is shown while editIndex is 0 or more, and a picture dialog opens
 * over it while pickerVisible is set. OutlinedField is the single-line text field both dialogs
 * use.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray

// Theme labels in ThemeApplier's index order.
@JvmField
val themeNames = listOf("Accent", "Ion", "Madison", "Berlin", "Office")

// SlideInsertTask's actions by id, labelled with the text each one logs.
private val insertLabels = listOf(
  "Text added", "White background (this slide)", "Transition: Fade", "Transition: Push", "Transition: None",
  "Comment note added", "Title added", "Dark background", "White background", "Text box added",
  "Shape added", "Circle added", "Line added"
)

// The logo art is missing: a plain rounded square in the brand colour.
@Composable
fun PlaceholderLogo() {
  Box(Modifier.size(64.dp).background(Color(0xFFB7472A), RoundedCornerShape(12.dp)))
}

// The app's outlined text field: a BasicTextField in the project's own decoration box and container.
@Composable
fun OutlinedField(
  value: String, onValueChange: (String) -> Unit, label: String,
  visualTransformation: VisualTransformation = VisualTransformation.None
) {
  // One interaction source is shared by the field, its decoration and its container, so all three
  // react to the same focus and press events.
  val interaction = remember { MutableInteractionSource() }
  val colors = EqualityPolicy.defaultColors(0, currentComposer)
  val shape = OutlinedTextFieldDefaults.shape
  BasicTextField(
    value, onValueChange, singleLine = true, visualTransformation = visualTransformation,
    interactionSource = interaction,
    decorationBox = { inner ->
      ApiClient.decorationBox(
        value, inner, true, true, visualTransformation, interaction, { Text(label) }, {}, colors,
        PaddingValues(16.dp), { ApiClient.containerBox(true, interaction, Modifier, colors, shape, 2f, 1f, currentComposer, 0, 0) },
        currentComposer, 0
      )
    }
  )
}

@Composable
fun PresentationEditor(id: String, title: String, deck: JsonObject, onBack: () -> Unit) {
  // remember without a key keeps the first deck passed in; later deck arguments are ignored, and
  // edits live only in deckState.
  val deckState = remember { mutableStateOf(deck) }
  val status = remember { mutableStateOf("") }
  val idState = remember { mutableStateOf(id) }
  val titleState = remember { mutableStateOf<String?>(title) }
  // -1 means no slide is being edited; any index from 0 shows the edit dialog below for that
  // slide.
  val editIndex = remember { mutableStateOf(-1) }
  val editText = remember { mutableStateOf("") }
  val pickerVisible = remember { mutableStateOf(false) }
  // Defaults 6 sets bit 2, so the selection starts at Offset.ZERO; bit 1 is clear, so the empty
  // text is kept.
  val inputState = remember { mutableStateOf(TextState("", 0L, 6)) }
  val themeMenu = remember { mutableStateOf(false) }
  val insertMenu = remember { mutableStateOf(false) }
  val scope = rememberCoroutineScope()
  // These casts throw ClassCastException if a task hands the Outputs anything but a JsonObject or
  // a String.
  val onChange = Output { deckState.value = it as JsonObject }
  val log = Output { status.value = it as String }
  // Every click handler below captures this snapshot; each accepted deck recomposes the screen, so
  // the next click sees the new one.
  val current = deckState.value
  // Runs SlideStatsTask synchronously and returns the last string it accepted, or an empty string
  // if it accepts nothing; modes 2 and 1 give the header and subtitle text.
  fun stats(mode: Int): String {
    var text = ""
    SlideStatsTask(mode, Output { text = it as String }, current).run()
    return text
  }
  Column(Modifier.fillMaxSize()) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      TextButton(onClick = onBack) { Text("Back") }
      Text(title, Modifier.weight(1f))
      Text(stats(2))
      // The task gets the state holders themselves, so it reads the id, title and deck when it
      // runs and reports a failed save through status.
      IconButton(onClick = { scope.launch(block = sendDocumentTask(idState, titleState, deckState, status)) }) {
        IconFactory(1).invoke(currentComposer, 0)
      }
    }
    Text(stats(1), Modifier.padding(horizontal = 16.dp))
    Row {
      // The + Slide button runs the same task in mode 0 with onChange as its output, so this mode
      // hands back a deck rather than text.
      TextButton(onClick = { SlideStatsTask(0, onChange, current).run() }) { Text("+ Slide") }
      Box {
        TextButton(onClick = { themeMenu.value = true }) { Text("Theme") }
        DropdownMenu(themeMenu.value, onDismissRequest = { themeMenu.value = false }) {
          // The menu index i is the theme index ThemeApplier receives, so themeNames must stay in
          // its order.
          themeNames.forEachIndexed { i, name ->
            DropdownMenuItem(text = { Text(name) }, onClick = {
              themeMenu.value = false
              ThemeApplier({ onChange.accept(it) }, current, { log.accept(it) }, i).run()
            })
          }
        }
      }
    }
    Text(status.value, Modifier.padding(horizontal = 16.dp))
    // The deck must hold a slides array; a missing key or another JSON type makes this cast throw.
    val slides = current["slides"] as JsonArray
    LazyColumn {
      // SlideEditorItem returns a ComposableLambda, called here with the lazy item scope, the
      // composer and changed flags 0.
      items(slides.size) { i ->
        SlideEditorItem(slides[i], onChange, current, i, slides, status, editIndex, editText).invoke(this, currentComposer, 0)
      }
    }
  }
  // The dialog lives while editIndex is 0 or more; dismissing it or pressing Close sets it back to
  // -1.
  if (editIndex.value >= 0) {
    Dialog(onDismissRequest = { editIndex.value = -1 }) {
      Surface {
        Column(Modifier.padding(16.dp)) {
          Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedField(editText.value, { editText.value = it }, "Text")
            // ElementBuilder fills a new slides array. Only the deck's slides key is replaced, so
            // theme and other keys survive. The field is then cleared for the next entry while the
            // dialog stays open.
            IconButton(onClick = {
              val slides = buildJsonArray { ElementBuilder(current, editIndex.value, editText.value).accept(this) }
              onChange.accept(JsonObject(current + ("slides" to slides)))
              editText.value = ""
            }) { IconFactory(0).invoke(currentComposer, 0) }
          }
          Row {
            Box {
              TextButton(onClick = { insertMenu.value = true }) { Text("Insert") }
              DropdownMenu(insertMenu.value, onDismissRequest = { insertMenu.value = false }) {
                // The position in insertLabels is the action id SlideInsertTask runs, so the two
                // lists must stay aligned.
                insertLabels.forEachIndexed { action, label ->
                  DropdownMenuItem(text = { Text(label) }, onClick = {
                    insertMenu.value = false
                    SlideInsertTask(onChange, current, editIndex.value, log, action).run()
                  })
                }
              }
            }
            // editIndex stays set while the picture dialog is open, so AddPictureAction still
            // knows which slide to change.
            TextButton(onClick = { pickerVisible.value = true }) { Text("Picture") }
            TextButton(onClick = { editIndex.value = -1 }) { Text("Close") }
          }
        }
      }
    }
  }
  if (pickerVisible.value) {
    Dialog(onDismissRequest = { pickerVisible.value = false }) {
      Surface {
        Column(Modifier.padding(16.dp)) {
          // Only the text round-trips: every keystroke builds a fresh TextState with selection
          // Offset.ZERO and no composition.
          OutlinedField(inputState.value.annotated.text, { inputState.value = TextState(it, 0L, 6) }, "Picture URL")
          // AddPictureAction gets the input and visibility state holders rather than their values,
          // so it can read and write them when it runs.
          TextButton(onClick = {
            AddPictureAction(onChange, current, editIndex.value, log, inputState, pickerVisible).run()
          }) { Text("Add") }
        }
      }
    }
  }
}
