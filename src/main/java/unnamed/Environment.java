/*
 * An empty interface, so implementing it adds no methods to a class.
 */
package unnamed;

public interface Environment {
}
