package unnamed;

import java.util.Objects;

// Cached CloudUpload icon vector (IconFactory case 1) and the null-safe equality test.
public final class t40 {
    public static e20 X;

    public static boolean l(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
