package unnamed;

// The slot map a CollectionIterator walks: k = modCount, i = slots used, f = presence (negative = empty slot).
public class xh0 {
    public int k;
    public int i;
    public int[] f = new int[0];
    public boolean readOnly;

    public void b() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void j(int index) {
        f[index] = -1;
        k++;
    }
}
