/*
 * Reports the result of a file download, either the saved file or an error.
 */
package unnamed;

import java.io.File;

public interface ImageDownloadCallback {
    void onError();

    void onDownloaded(File file);

}
