/*
 * Callback that ScanServiceConnection installs on the scan service as its scanCallback once the
 * service is bound.
 */
package unnamed;

public interface ScanServiceCallback {

    void onReady();
}
