package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Runs a composable block in the group of a composer held by hand (code that cannot call @Composable functions).
@Suppress("UNCHECKED_CAST")
internal fun <R> Composer.call(block: @Composable () -> R): R = (block as (Composer, Int) -> R)(this, 0)
