package unnamed;

// Cached Settings icon vector (IconFactory case 3).
public final class ua0 {
    public static e20 a;
}
