/*
 * pack hands the four sizes to Compose, and bitsFor gives a limit for the other axis that shrinks
 * as the given size grows.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/**
 * Compose's packed Constraints: both sizes share 31 bits, so a large size on one axis leaves
 * fewer bits for the other.
 */
public final class ConstraintBits {

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    // The largest size the other axis can hold next to this one.
    public static int bitsFor(int size) {
        // For example, 10000 fails the first test and returns 65534; any size of 262143 or more
        // throws.
        if (size < 8191) {
            return 262142;
        }
        if (size < 32767) {
            return 65534;
        }
        if (size < 65535) {
            return 32766;
        }
        if (size < 262143) {
            return 8190;
        }
        throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
    }
}
