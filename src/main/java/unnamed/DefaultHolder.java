package unnamed;

public abstract class DefaultHolder {
    /**
     * One shared instance, created when the class is first initialised.
     */
    public static final nv0 defaultValue = new nv0(o71.l);
}
