package unnamed;

public final class ToggleState implements vh1 {
    public static final pq0 sharedDefaultState = ba0.C(new ot0(0), d2.Z);
    /**
     * Starts as false; a() unboxes its current value to a primitive boolean.
     */
    public final pq0 enabledState = ba0.C(Boolean.FALSE, d2.Z);

    public final boolean a() {
        return (Boolean) this.enabledState.getValue();
    }
}
