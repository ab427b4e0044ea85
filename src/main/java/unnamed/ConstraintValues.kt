/*
 * Each static method wraps the packed long in Compose's Constraints and returns one bound, so Java
 * can call it.
 */
package unnamed

import androidx.compose.ui.unit.Constraints

// Reads packed constraints as Compose does.
object ConstraintValues {
    @JvmStatic fun minWidth(constraints: Long) = Constraints(constraints).minWidth

    @JvmStatic fun maxWidth(constraints: Long) = Constraints(constraints).maxWidth

    @JvmStatic fun minHeight(constraints: Long) = Constraints(constraints).minHeight

    @JvmStatic fun maxHeight(constraints: Long) = Constraints(constraints).maxHeight
}
