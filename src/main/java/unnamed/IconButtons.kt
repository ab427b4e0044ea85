@file:JvmName("IconButtons")

package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// material3 IconButton running an Action on click, callable from Java as IconButtons.iconButton(...).
@Composable
@JvmName("iconButton")
fun iconButtonOf(
    onClick: Action,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    colors: IconButtonColors? = null,
    content: @Composable () -> Unit
) = IconButton({ onClick.run() }, modifier ?: Modifier, enabled, colors ?: IconButtonDefaults.iconButtonColors(),
    content = content)
