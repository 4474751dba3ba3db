/*
 * Receives an artist cover downloaded to a file and hands it to ImageCropper, which writes the
 * crop to "cropped" in the activity's cache directory. A failed or missing download shows the edit
 * screen's confirm dialog instead.
 */
package unnamed;

import android.net.Uri;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.lanletor.media.song.edittag.EditTagActivity;

import cz.msebera.android.httpclient.Header;

import java.io.File;

// Download and get artist cover file.
final class ArtistCoverFileHandler extends FileAsyncHttpResponseHandler {
    /**
     * Gives access to the activity used for dialogs, progress and the cropper.
     */
    private ArtistInfoHandler parent;

    ArtistCoverFileHandler(ArtistInfoHandler artistInfoHandler, File file) {
        super(file);
        this.parent = artistInfoHandler;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
        EditTagActivity.showConfirmDialog(this.parent.activity);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, File file) {
        // A success callback can still leave no file, so the file's existence is checked before
        // cropping.
        if (file.exists()) {
            EditTagActivity.hideProgress(this.parent.activity);
            // Download successfully, now crop photo
            ImageCropper.of(Uri.fromFile(file), Uri.fromFile(new File(this.parent.activity.getCacheDir(), "cropped"))).start(this.parent.activity);
            return;
        }
        EditTagActivity.showConfirmDialog(this.parent.activity);
    }
}
