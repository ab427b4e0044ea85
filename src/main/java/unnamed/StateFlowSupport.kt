/*
 * Support types for a state flow: sentinel values, a per-collector slot with an atomic state, a
 * slot pool that grows on demand, and a flow wrapper that buffers and moves collection to another
 * context. Slots are handed out and returned under the pool's own lock.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Three distinct objects compared by identity, so none can be mistaken for a real value.
 */
internal val NULL = Any()
internal val NONE = Any()
internal val PENDING = Any()

interface MutableStateFlow<T> : Flow<T>, FlowCollector<T> { val value: T }

interface CancellableFlow<out T> : Flow<T>

typealias FusibleFlow<T> = kotlinx.coroutines.flow.internal.FusibleFlow<T>

/** null = free, NONE = idle, PENDING = update waiting, otherwise the suspended collector. */
open class StateFlowSlot { val _state = AtomicReference<Any?>(null) }

abstract class AbstractSharedFlow<S : StateFlowSlot> {
    protected var slots: Array<S?>? = null
        private set

    protected abstract fun createSlot(): S
    protected abstract fun createSlotArray(): Array<S?>

    /**
     * Reuses the first empty or freed entry. When every slot is busy the array doubles: a full
     * array of 2 gives index 2 in a new array of 4. The slot is then marked NONE as taken.
     */
    protected fun allocateSlot(): S = synchronized(this) {
        var array = slots ?: createSlotArray().also { slots = it }
        var index = array.indexOfFirst { it == null || it._state.get() == null }
        if (index < 0) {
            index = array.size
            array = array.copyOf(array.size * 2).also { slots = it }
        }
        val slot = array[index] ?: createSlot().also { array[index] = it }
        slot._state.set(NONE)
        slot
    }

    /**
     * Setting the state back to null lets the next allocateSlot reuse this slot.
     */
    protected fun freeSlot(slot: S) = synchronized(this) { slot._state.set(null) }
}

class ChannelFlowFuse<T>(
    private val source: Flow<T>, private val context: CoroutineContext,
    private val capacity: Int, private val onBufferOverflow: BufferOverflow
) : Flow<T> {
    // flow { } hides the source's fuse, so buffer() adds a channel instead of calling fuse again.
    override suspend fun collect(collector: FlowCollector<T>) =
        flow { source.collect(this) }
            .buffer(if (capacity == -3) Channel.BUFFERED else capacity, onBufferOverflow)
            .flowOn(context).collect(collector)
}
