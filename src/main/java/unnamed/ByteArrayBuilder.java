/*
 * Growable byte buffer whose build returns a copy cut to the filled size.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends ArrayBuilder {
    public int size;
    public byte[] bytes;

    @Override
    public final Object build() {
        return Arrays.copyOf(bytes, size);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        byte[] arr = bytes;
        if (arr.length < capacity) {
            // The new length is double the old length, or the requested capacity if that is
            // larger. For example, length 8 asked for 10 becomes 16, and asked for 20 becomes 20.
            int newSize = arr.length * 2;
            if (capacity < newSize) {
                capacity = newSize;
            }
            bytes = Arrays.copyOf(arr, capacity);
        }
    }

    @Override
    public final int getSize() {
        return size;
    }
}
