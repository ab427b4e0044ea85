/*
 * A value type over one packed long whose equality and hash follow that long alone; start 2 and
 * end 5 pack to (2L<<32)|5.
 */
package unnamed;

/**
 * A text range packed as start << 32 | end.
 */
public final class Offset {
    public static final long ZERO = 0L;

    public final long packed;

    public Offset(long packed) {
        this.packed = packed;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Offset && ((Offset) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }
}
