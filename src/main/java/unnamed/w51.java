/*
 * Holds one static slot, b, and a constructor that ignores its argument.
 */
package unnamed;

public final class w51 {
    public static w51 b;

    public w51(int classId) {
    }
}
