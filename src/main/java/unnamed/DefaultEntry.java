/*
 * Two final fields: first serves as the key and second as the value in MapUtils.mapOf.
 */
package unnamed;

public final class DefaultEntry {
    public final Object first;
    public final Object second;

    public DefaultEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
