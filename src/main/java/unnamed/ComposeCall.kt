@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias rk = Composer

// Runs a composable block in the group of a composer held by hand (code that cannot call @Composable functions).
@Suppress("UNCHECKED_CAST")
internal fun <R> Composer.call(block: @Composable () -> R): R = (block as (Composer, Int) -> R)(this, 0)

// The Composer members under the names the hand-written composables use.
fun Composer.C(): Boolean = skipping
fun Composer.Q() = skipToGroupEnd()
fun Composer.V(key: Int) = startReplaceGroup(key)
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.W(key: Int): Composer = startRestartGroup(key)
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.c(value: Float): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.A(): Boolean = defaultsInvalid
fun Composer.S() = startDefaults()
fun Composer.r() = endDefaults()

// The restart lambda of a scope; only set.
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) = updateScope(block!!)
