@file:JvmName("xh")

package unnamed

import androidx.compose.ui.graphics.Color

// A colour; Java sees b as packed black, as the icon vectors use it.
typealias xh = Color

@JvmField
val b: Long = Color.Black.value.toLong()

val Color.Companion.g: Color get() = Color.Transparent
fun Color.Companion.b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
val Color.a: Long get() = value.toLong()
