/*
 * Reports, through isDismissable, whether an object may be dismissed.
 */
package unnamed;

public interface Dismissible {
    boolean isDismissable();
}
