/*
 * Callback with no arguments or result, fired through onFinished.
 */
package unnamed;

public interface FinishCallback {
    void onFinished();
}
