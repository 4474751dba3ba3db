/*
 * Callback with one method, onComplete, taking and returning nothing.
 */
package unnamed;

public interface LoadCallback3 {
    void onComplete();
}
