/*
 * Runs on the scan service's handler for each file the media scanner finishes. It moves
 * scannedCount to that file's index in scannedPaths, computes a completion percentage and stops
 * the service once it reaches 100.
 */
package unnamed;

import com.lanletor.media.core.ScanMediaService;

/**
 * 扫描完成任务
 */
public final class ScanCompletionRunnable implements Runnable {

    private ScanMediaService service;

    private String path;

    /**
     * 扫描完成任务
     *
     * @param service ScanMediaService
     * @param path    路径
     */
    public ScanCompletionRunnable(ScanMediaService service, String path) {

        this.service = service;
        this.path = path;
    }

    @Override
    public final void run() {

        try {

            // Fast path: files usually finish in order, so the next index is checked before the
            // linear indexOf search.
            if (this.service.scannedCount + 1 < this.service.scannedPaths.size() && ((String) this.service.scannedPaths.get(this.service.scannedCount + 1)).equals(this.path)) {

                this.service.scannedCount++;

            } else {

                int pathIndex = this.service.scannedPaths.indexOf(this.path);

                // A path not in the list leaves the count unchanged.
                if (pathIndex >= 0) {

                    this.service.scannedCount = pathIndex;
                }
            }

            int scanCount = this.service.scannedCount;

            // Example: with 10 paths, index 4 gives 50 percent and the last index, 9, gives 100,
            // which stops scanning.
            int percent = ((scanCount + 1) * 100) / this.service.scannedPaths.size();

            if (percent >= 100) {

                this.service.stopScanning();

            } else {

                this.service.scannedCount = percent;
            }

        } catch (Exception e) {

        }
    }
}
