@file:JvmName("a20")

package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// material3 Icon for a project icon vector, callable from Java as a20.a(...).
@Composable
@JvmName("a")
fun iconOf(icon: e20, contentDescription: String?, modifier: Modifier? = null, tint: Color = LocalContentColor.current) =
    Icon(icon.vector, contentDescription, modifier ?: Modifier, tint)
