/*
 * A callback taking one untyped value; each receiver casts it as needed.
 */
package unnamed;

public interface Output {
    void accept(Object value);
}
