@file:JvmName("Widgets")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

// material3 TextButton running an Action on click, callable from Java as Widgets.button(...).
@Composable
@JvmName("button")
fun buttonOf(
    onClick: Action,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    shape: Any? = null,
    colors: Any? = null,
    elevation: Any? = null,
    content: @Composable RowScope.() -> Unit
) = TextButton({ onClick.run() }, modifier ?: Modifier, enabled, content = content)

private fun icon(name: String, pathData: String): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes(pathData), fill = SolidColor(Color.Black)).build()

// The icons of a slide row's buttons (material icons' path data).
private val arrowUp = icon("Filled.KeyboardArrowUp", "M7.41,15.41L12,10.83l4.59,4.58L18,14l-6,-6 -6,6z")
private val arrowDown = icon("Filled.KeyboardArrowDown", "M7.41,8.59L12,13.17l4.59,-4.58L18,10l-6,6 -6,-6 1.41,-1.41z")
private val contentCopy = icon(
    "Filled.ContentCopy",
    "M16,1L4,1c-1.1,0 -2,0.9 -2,2v14h2L4,3h12L16,1zM19,5L8,5c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,2 2,2h11c1.1,0 2,-0.9 " +
        "2,-2L21,7c0,-1.1 -0.9,-2 -2,-2zM19,21L8,21L8,7h11v14z"
)
private val delete = icon("Filled.Delete", "M6,19c0,1.1 0.9,2 2,2h8c1.1,0 2,-0.9 2,-2V7H6v12zM19,4h-3.5l-1,-1h-5l-1,1H5v2h14V4z")

@JvmField
val upContent: @Composable () -> Unit = { Icon(arrowUp, "Move up") }

@JvmField
val downContent: @Composable () -> Unit = { Icon(arrowDown, "Move down") }

@JvmField
val copyContent: @Composable () -> Unit = { Icon(contentCopy, "Duplicate") }

@JvmField
val removeContent: @Composable () -> Unit = { Icon(delete, "Delete") }

@JvmField
val editContent: @Composable RowScope.() -> Unit = { Text("Edit") }
