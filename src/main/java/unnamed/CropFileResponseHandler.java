/*
 * Takes a cover image downloaded to a file and starts ImageCropper on it, writing the result to
 * "cropped" in the cache directory. A failed request or a missing file shows the confirm dialog
 * instead.
 */
package unnamed;

import android.net.Uri;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.lanletor.media.song.edittag.EditTagActivity;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public final class CropFileResponseHandler extends FileAsyncHttpResponseHandler {
    private EditTagActivity activity;

    public CropFileResponseHandler(EditTagActivity activity, File file) {
        super(file);
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
        EditTagActivity.showConfirmDialog(this.activity);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, File file) {
        if (file.exists()) {
            // Progress is hidden only on this path, and the cropper is then started from the
            // activity.
            EditTagActivity.hideProgress(this.activity);
            ImageCropper.of(Uri.fromFile(file), Uri.fromFile(new File(this.activity.getCacheDir(), "cropped"))).start(this.activity);
            return;
        }
        EditTagActivity.showConfirmDialog(this.activity);
    }
}
