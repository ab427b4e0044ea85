/*
 * Dismissible variant whose default says no, so implementers stay undismissable unless they
 * override it.
 */
package unnamed;

public interface DismissGuard extends Dismissible {

    @Override
    default boolean isDismissable() {
        return false;
    }
}
