/*
 * An abstract array builder: reserve capacity, report the size, then build the result.
 */
package unnamed;

public abstract class ArrayBuilder {
    public abstract Object build();

    public abstract void ensureCapacity(int capacity);

    public abstract int getSize();
}
