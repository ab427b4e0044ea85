/*
 * Compose pieces callable from Java: a material3 TextButton that runs an Action, and fixed content
 * lambdas for move up, move down, duplicate, delete and edit. The icon lambdas carry content
 * descriptions, which screen readers and tests can find.
 */
@file:JvmName("Widgets")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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

/**
 * Each content lambda is a single JvmField instance, so Java callers pass the same object every
 * time.
 */
@JvmField
val upContent: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowUp, "Move up") }

@JvmField
val downContent: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowDown, "Move down") }

@JvmField
val copyContent: @Composable () -> Unit = { Icon(Icons.Filled.ContentCopy, "Duplicate") }

@JvmField
val removeContent: @Composable () -> Unit = { Icon(Icons.Filled.Delete, "Delete") }

@JvmField
val editContent: @Composable RowScope.() -> Unit = { Text("Edit") }
