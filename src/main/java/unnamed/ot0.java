package unnamed;

// Packed keyboard modifier flags.
public final class ot0 {
    public final int packedValue;

    public ot0(int packedValue) {
        this.packedValue = packedValue;
    }
}
