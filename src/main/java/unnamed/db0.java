package unnamed;

// Cached icon vectors: b = Refresh (IconFactory case 5), c = Save (case 0).
public final class db0 {
    public static e20 b;
    public static e20 c;
}
