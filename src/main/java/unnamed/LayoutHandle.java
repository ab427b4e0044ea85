/*
 * Lets callers ask whether a layout is currently attached.
 */
package unnamed;

public interface LayoutHandle {
    boolean isAttached();
}
