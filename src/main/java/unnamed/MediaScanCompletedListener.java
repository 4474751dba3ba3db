/*
 * Receives per-file completions from the platform media scanner. It posts each completed path,
 * wrapped in a ScanCompletionRunnable, to the scan service's handler.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.lanletor.media.core.ScanMediaService;

/**
 * 媒体扫描完成
 */
public final class MediaScanCompletedListener implements
        MediaScannerConnection.OnScanCompletedListener {

    private ScanMediaService service;

    MediaScanCompletedListener(ScanMediaService service) {

        super();
        this.service = service;
    }

    @Override
    public final void onScanCompleted(final String path, Uri uri) {

        // Posting moves the bookkeeping onto the handler's thread instead of running it on the
        // scanner's callback thread.
        this.service.handler.post(new ScanCompletionRunnable(this.service, path));
    }
}
