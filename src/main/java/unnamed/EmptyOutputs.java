/*
 * An Output that ignores every value, for callers that need a no-op.
 */
package unnamed;

public final class EmptyOutputs {
    public static final Output NONE = value -> {
    };
}
