/*
 * Holds one current value that collectors observe, with updates conflated. Each collector takes a
 * slot from AbstractSharedFlow, emits the latest value when it differs from the one it last
 * emitted, and then suspends in that slot until updateState wakes it. Writes go through emit into
 * updateState, which swaps the value under the object's lock and then visits the slots outside the
 * lock. The sequence counter lets concurrent updaters hand the slot walk to whichever updater is
 * already doing it. A null value is stored as the NULL marker and turned back into null when read.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
class StateFlowImpl<T>(
    initialState: Any?
) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<T>, CancellableFlow<T>, FusibleFlow<T> {

    /**
     * Holds either a real value or the NULL marker. Because it is atomic, value and collect can
     * read it without taking the lock.
     */
    private val _state = atomic(initialState)

    /**
     * Odd while an updater is walking the slots and even when idle. It is read and written only
     * inside synchronized(this).
     */
    var sequence = 0

    override val value: T
        get() {
            val state = _state.value
            return if (state === NULL) null as T else state as T
        }

    /**
     * A null expectedState means an unconditional set. Otherwise the call succeeds only if the
     * current state equals expectedState.
     */
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence = 0
        var curSlots: Array<StateFlowSlot?>? = null
        synchronized(this) {
            val oldState = _state.value
            if (expectedState != null && oldState != expectedState) return false
            // An equal value returns true without waking anyone, so repeated equal emits produce
            // no extra emissions.
            if (oldState == newState) return true
            _state.value = newState
            curSequence = sequence
            if (curSequence and 1 != 0) {
                // another updater is already notifying the slots and will pick up the new state
                sequence = curSequence + 2
                return true
            }
            curSequence++
            sequence = curSequence
            curSlots = slots
        }
        while (true) {
            val slotsToNotify = curSlots
            if (slotsToNotify != null) {
                for (slot in slotsToNotify) {
                    if (slot == null) continue
                    // wake a suspended collector, or mark the slot as pending
                    val slotState = slot._state
                    // A retry loop on the slot's atomic state. A NONE slot becomes PENDING so that
                    // its collector loops again instead of suspending. A stored continuation is
                    // swapped for NONE before it is resumed, so it is resumed only once.
                    while (true) {
                        val state = slotState.get()
                        if (state == null || state === PENDING) break
                        if (state === NONE) {
                            if (slotState.compareAndSet(state, PENDING)) break
                        } else if (slotState.compareAndSet(state, NONE)) {
                            (state as CancellableContinuation<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            // If no other update arrived during the walk, the sequence is returned to even.
            // Otherwise the newer slots are reloaded and walked again.
            synchronized(this) {
                if (sequence == curSequence) {
                    sequence = curSequence + 1
                    return true
                }
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // The slot must be released even on cancellation or when emit throws, which is why
        // freeSlot sits in finally.
        val slot = allocateSlot()
        try {
            val collectorJob = currentCoroutineContext()[Job]
            var oldState: Any? = null
            while (true) {
                val newState = _state.value
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // On the first pass oldState is null, so the current value is always emitted once.
                if (oldState == null || oldState != newState) {
                    collector.emit((if (newState === NULL) null else newState) as T)
                    oldState = newState
                }
                // suspend until the next update unless one is already pending
                if (slot._state.getAndSet(NONE)!! !== PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot._state.compareAndSet(NONE, cont)) {
                            cont.resume(Unit)
                        }
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }

    /**
     * Returns the flow itself when the requested buffering already matches its conflated
     * behaviour. Any other combination is wrapped in ChannelFlowFuse.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        // -3 marks a flow that needs no channel
        return if ((capacity in 0..1 || capacity == Channel.BUFFERED)
            && onBufferOverflow == BufferOverflow.DROP_OLDEST
            || (capacity == Channel.RENDEZVOUS || capacity == -3)
            && onBufferOverflow == BufferOverflow.SUSPEND
        ) {
            this
        } else {
            ChannelFlowFuse(this, context, capacity, onBufferOverflow)
        }
    }

    override suspend fun emit(value: T) {
        // A null value is mapped to NULL because updateState needs a non-null newState.
        updateState(null, value ?: NULL)
    }

    override fun createSlot(): StateFlowSlot = StateFlowSlot()
    /**
     * The slot array starts with two entries.
     */
    override fun createSlotArray(): Array<StateFlowSlot?> = arrayOfNulls(2)
}
