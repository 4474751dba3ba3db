/*
 * Test on a single double value that answers whether the value is accepted.
 */
package unnamed;

public interface ValueFilter {
    boolean accept(double value);
}
