package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The roles EqualityPolicy's kinds play: each interface declares what the class overrides.
interface qn { fun b(parameter: Any?): Int }
interface oe { fun a(): jq; fun c(): Long; fun getLayoutDirection(): e80 }
interface eb0 {
    fun d(position: Long, index: Int, source: m11): Long
    fun g(): Boolean
    fun h(): cj0
    fun i(value: Long, block: l11, continuation: rm): Any?
}
interface s20 { fun e(t: t80) }
interface l71 { fun f(collection: k71); fun j(first: Any?, second: Any?): Boolean }
interface pp0 : SnapshotMutationPolicy<Any?>

typealias jq = Density
typealias e80 = LayoutDirection
typealias cj0 = Modifier
typealias zi0 = Modifier.Companion
typealias t80 = ContentDrawScope
typealias k71 = SubcomposeSlotReusePolicy.SlotIdsSet
typealias xm0 = Offset
typealias rm = Continuation<Any?>
typealias sc = BiasAlignment
typealias rc = BiasAlignment.Horizontal
typealias qc = BiasAlignment.Vertical

fun kq(density: Float, fontScale: Float): Density = Density(density, fontScale)
val Modifier.Companion.a: Modifier get() = this
fun ContentDrawScope.b() = drawContent()
val Offset.a: Long get() = packedValue

// The scroll a no-op overscroll hands back to: f is the scrolling logic.
class m11(@JvmField val f: Any?)

class n11(@JvmField val h: Any?, @JvmField val g: Int, private val scroll: (Long) -> Long) {
    companion object {
        @JvmStatic
        fun a(logic: n11, scope: Any?, delta: Long, source: Int): Long = logic.scroll(delta)
    }
}

// The fling block a no-op overscroll runs: k with the velocity j.
class l11(@JvmField val k: suspend (Long) -> Any?, private val completion: rm) {
    @JvmField
    var j = 0L

    fun n(result: Any?): Any? = k.startCoroutineUninterceptedOrReturn(j, completion)
}

object bo {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
