package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends ArrayBuilder {
    public int size;
    public long[] values;

    @Override
    public final Object build() {
        // Returns a copy of exactly size elements, independent of later appends.
        return Arrays.copyOf(values, size);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        long[] arr = values;
        // No work unless the request exceeds the current length. Otherwise the new length is
        // max(request, 2 × length): 3 and 10 give 10.
        if (arr.length < capacity) {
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
