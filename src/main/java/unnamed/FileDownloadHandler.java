/*
 * Receives a download that the base handler has written into the constructor's file, and reports
 * the outcome to the callback when one is given.
 */
package unnamed;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public final class FileDownloadHandler extends FileAsyncHttpResponseHandler {
    private ImageDownloadCallback callback;

    public FileDownloadHandler(File file, ImageDownloadCallback callback) {
        super(file);
        this.callback = callback;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable error, File errorResponse) {
        if (null != this.callback)
            this.callback.onError();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, File file) {
        try {
            // A reported success whose file does not exist still counts as an error. Exceptions
            // thrown by the callback here are swallowed.
            if (file.exists()) {
                if (null != callback)
                    callback.onDownloaded(file);
            } else if (null != callback)
                this.callback.onError();
        } catch (final Exception e) {
        }
    }

}
