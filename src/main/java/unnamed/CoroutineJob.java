/*
 * Coroutine context element with a link to its parent and a cancel method that takes a cause.
 */
package unnamed;

public interface CoroutineJob extends kotlin.coroutines.CoroutineContext.Element {

    CoroutineJob getParent();

    boolean cancel(Throwable cause);
}
