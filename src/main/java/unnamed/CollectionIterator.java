/*
 * Tracks an iterator's position over a MapBuilder's slots. advanceToNextValid moves cursor past
 * slots whose presenceArray value is negative, and hasNext compares cursor with the map's length.
 * remove deletes the lastReturned entry after a modCount check, then resyncs expectedModCount.
 * readShort reuses the same fields, treating collection as a ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class CollectionIterator {
    public Object collection;
    public int cursor;
    public int expectedModCount;
    public int lastReturned;

    public CollectionIterator() {
        // Makes sure the shared default instance exists.
        if (w51.b == null) {
            w51.b = new w51(6);
        }
    }

    // Reads a short at the given offset, or 0 when the offset is out of range.
    public int readShort(int i) {
        if (i < this.expectedModCount) {
            // Reads at lastReturned + i, so with lastReturned 8 and i 2 it reads bytes 10 and 11;
            // expectedModCount serves as the exclusive bound on i.
            return ((ByteBuffer) this.collection).getShort(this.lastReturned + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((MapBuilder) this.collection).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    // Skips slots that hold no entry.
    public void advanceToNextValid() {
        MapBuilder map;
        while (true) {
            int i = cursor;
            map = (MapBuilder) collection;
            if (i >= map.length || map.presenceArray[i] >= 0) {
                return;
            } else {
                cursor = i + 1;
            }
        }
    }

    public boolean hasNext() {
        return cursor < ((MapBuilder) collection).length;
    }

    public void remove() {
        MapBuilder map = (MapBuilder) this.collection;
        checkForComodification();
        int i = lastReturned;
        if (i == -1) {
            u8.i("Call next() before removing element from the iterator.");
            return;
        }
        map.checkIsMutable();
        map.removeEntryAt(i);
        // Set to -1 so a second remove() without a new element hits the guard above.
        lastReturned = -1;
        // Takes whatever modCount removeEntryAt left, so this iterator's own removal does not trip
        // checkForComodification later.
        expectedModCount = map.modCount;
    }

    public CollectionIterator(int i) {
    }
}
