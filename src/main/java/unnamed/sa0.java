package unnamed;

// Cached Logout icon vector (IconFactory case 7).
public final class sa0 {
    public static e20 a;
}
