/*
 * Checks the behaviour of several classes by setting their fields directly and asserting on the
 * results with JUnit 4. The classes covered are a state flow's conflation and operator fusion, a
 * continuation record's copy and equality, a map cursor's skip and remove rules, growth of
 * primitive array builders, a one-shot lazy value, context addition order and two separator
 * strings. Each test builds its own objects, so none depends on another or on run order. Only the
 * first test needs a coroutine, which it runs under runBlocking.
 */
package unnamed

import java.util.ConcurrentModificationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test

class RuntimeCopiesTest {
    @Test fun stateFlowGivesCurrentThenLatestDistinctValue() = runBlocking {
        val flow = StateFlowImpl<String?>("a")
        val seen = mutableListOf<String?>()
        // UNDISPATCHED runs the collector up to its first suspension at once, so it records the
        // initial "a" before any emit.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { flow.collect { seen += it } }
        // None of these emits suspends the test coroutine, so the collector only resumes at yield
        // and then sees just "c": "b" is overwritten, and re-emitting the current "a" adds
        // nothing.
        flow.emit("a"); flow.emit("b"); flow.emit("c"); yield()
        // The expected value "x" is not the current "c", so nothing changes and "d" never reaches
        // the collector.
        assertFalse(flow.updateState("x", "d"))
        // The flow's type is String?, so null is an ordinary value that is delivered and becomes
        // the current value.
        flow.emit(null); yield()
        assertEquals(listOf("a", "c", null), seen)
        assertNull(flow.value)
        job.cancelAndJoin()
        assertSame(flow, flow.conflate())
        assertSame(flow, flow.flowOn(Dispatchers.Default))
        flow.emit("e")
        // Even with buffer and flowOn stacked on the flow, first() gets the current "e".
        assertEquals("e", flow.buffer(10).flowOn(Dispatchers.IO).first())
    }

    @Test fun completedContinuationMasksCopiesAndCompares() {
        val handler = object : CancelHandler {}
        val boom = Exception("boom")
        // With 6 as the last argument, the handler passed in is not kept, as the null
        // cancelHandler and the toString below show.
        val masked = CompletedContinuation("r", handler, null, boom, 6)
        assertNull(masked.cancelHandler)
        assertSame(boom, masked.cancelCause)
        assertEquals("CompletedContinuation(result=r, cancelHandler=null, onCancellation=null, " +
            "idempotentResume=null, cancelCause=java.lang.Exception: boom)", masked.toString())
        val full = CompletedContinuation("r", handler, null, null, boom)
        // With 18 the copy keeps every field of full, so equals and hashCode match.
        val copy = CompletedContinuation.copy(full, null, null, 18)
        assertEquals(full, copy)
        assertEquals(full.hashCode(), copy.hashCode())
        assertEquals(masked, CompletedContinuation.copy(full, null, boom, 0))
    }

    @Test fun mapCursorSkipsEmptySlotsAndRemovesOnce() {
        val map = MapBuilder().apply { length = 4; presenceArray = intArrayOf(-1, 0, -1, 1) }
        val cursor = object : CollectionIterator() {}.apply { collection = map; lastReturned = -1 }
        // Slot 0 holds -1, so the cursor moves past it to index 1.
        cursor.advanceToNextValid()
        assertEquals(1, cursor.cursor)
        // Does by hand what next() does: records index 1 as last returned and moves the cursor on
        // to 2.
        cursor.lastReturned = cursor.cursor++
        cursor.remove()
        assertEquals(-1, map.presenceArray[1])
        assertTrue(cursor.hasNext())
        // The first remove cleared lastReturned, so a second remove without next() is refused.
        val twice = assertThrows(IllegalStateException::class.java) { cursor.remove() }
        assertEquals("Call next() before removing element from the iterator.", twice.message)
        cursor.lastReturned = 3
        // modCount no longer matches what the cursor expects, so remove throws before touching
        // slot 3.
        map.modCount++
        assertThrows(ConcurrentModificationException::class.java) { cursor.remove() }
        assertEquals(1, map.presenceArray[3])
    }

    @Test fun arrayBuildersGrowAndBuildCopiesCutToSize() {
        val ints = IntArrayBuilder().apply { values = intArrayOf(1, 2, 3, 4); size = 2 }
        // Asking for 5 with 4 slots gives 8, double the old size. Asking for 20 with 8 slots gives
        // exactly 20, since doubling falls short.
        ints.ensureCapacity(5)
        assertEquals(8, ints.values.size)
        ints.ensureCapacity(20)
        assertEquals(20, ints.values.size)
        assertArrayEquals(intArrayOf(1, 2), ints.build() as IntArray)
        val bytes = ByteArrayBuilder().apply { bytes = ByteArray(0) }
        // An empty array doubles to 0, so the requested 5 is used.
        bytes.ensureCapacity(5)
        assertEquals(5, bytes.bytes.size)
        val longs = LongArrayBuilder().apply { values = longArrayOf(7, 8, 9); size = 1 }
        // Three slots already cover 2, so the array is left as it is.
        longs.ensureCapacity(2)
        assertEquals(3, longs.values.size)
        assertArrayEquals(longArrayOf(7), longs.build() as LongArray)
    }

    @Test fun lazyValueComputesOnceAndPrintsWithoutComputing() {
        var runs = 0
        val lazy = LazyValue().apply { value = Lazies.UNINITIALIZED; initializer = Action { ++runs * 42 } }
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        assertEquals(0, runs)
        val computed: Lazy<Any?> = lazy
        // The initializer returns ++runs * 42, so a second run would give 84. Seeing 42 twice
        // shows it ran once.
        assertEquals(42, computed.value)
        assertEquals(42, computed.value)
        assertEquals("42", lazy.toString())
        assertEquals(1, runs)
        assertNull(lazy.initializer)
    }

    @Test fun addingToContextKeepsInterceptorOutermost() {
        fun add(acc: CoroutineContext, e: CoroutineContext.Element) = IconFactory(9)(acc, e) as CoroutineContext
        fun order(c: CoroutineContext) = c.fold(listOf<Any>()) { list, e -> list + e }
        val job = Job()
        val name = CoroutineName("b")
        // Name b replaces name a, and Dispatchers.IO stays last, after the added element.
        assertEquals(listOf(job, name, Dispatchers.IO), order(add(job + CoroutineName("a") + Dispatchers.IO, name)))
        assertEquals(listOf(name, Dispatchers.IO), order(add(Dispatchers.IO, name)))
        assertEquals(listOf(name, job), order(add(name, job)))
        // An element with the same key replaces the whole context, so the result is the element
        // itself.
        assertSame(name, add(CoroutineName("a"), name))
        assertSame(name, add(EmptyCoroutineContext, name))
    }

    @Test fun separatorsHoldTenHsOnOneAndTwoLines() {
        assertEquals("HHHHHHHHHH", Separators.shortRule)
        assertEquals("HHHHHHHHHH\nHHHHHHHHHH", Separators.ruleBlock)
    }
}
