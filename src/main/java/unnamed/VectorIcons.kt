@file:JvmName("VectorIcons")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// material3 Icon for a project icon vector, callable from Java as VectorIcons.icon(...).
@Composable
@JvmName("icon")
fun iconOf(icon: ImageVector, contentDescription: String?, modifier: Modifier? = null, tint: Color = LocalContentColor.current) =
    Icon(icon, contentDescription, modifier ?: Modifier, tint)
