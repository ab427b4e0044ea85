/*
 * Growable int buffer. Its build returns a new int array holding only the first size entries.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilder {
    public int size;
    public int[] values;

    @Override
    public final Object build() {
        // The copy is cut to size, so spare capacity at the end never reaches the result.
        int[] result = Arrays.copyOf(values, size);
        return result;
    }

    @Override
    public final void ensureCapacity(int capacity) {
        int[] arr = values;
        if (arr.length < capacity) {
            // The array at least doubles. For example, length 4 asked for 5 grows to 8, and asked
            // for 12 grows to 12.
            int newSize = arr.length * 2;
            if (capacity < newSize) {
                capacity = newSize;
            }
            values = Arrays.copyOf(arr, capacity);
        }
    }

    @Override
    public final int getSize() {
        return size;
    }
}
