/*
 * A unique sentinel object; only an identity comparison can match it.
 */
package unnamed;

public final class Lazies {
    public static final Object UNINITIALIZED = new Object();
}
