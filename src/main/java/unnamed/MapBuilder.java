/*
 * removeEntryAt marks a slot empty by writing -1 and bumps modCount, leaving length as it is;
 * checkIsMutable throws UnsupportedOperationException when readOnly is set.
 */
package unnamed;

// The slot map a CollectionIterator walks: length is the slots used, presenceArray negative for an empty slot.
public class MapBuilder {
    public int modCount;
    public int length;
    public int[] presenceArray = new int[0];
    public boolean readOnly;

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void removeEntryAt(int index) {
        presenceArray[index] = -1;
        modCount++;
    }
}
