/*
 * Saves a downloaded artist image into the file given to its constructor, then shows it in the
 * info activity's header image. ArtistBioResponseHandler creates it, and it reaches the activity
 * through that handler's activity field.
 */
package unnamed;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.lanletor.media.artist.ArtistInfoActivity;

import cz.msebera.android.httpclient.Header;

import java.io.File;

final class ArtistImageResponseHandler extends FileAsyncHttpResponseHandler {
    private ArtistBioResponseHandler parent;

    ArtistImageResponseHandler(ArtistBioResponseHandler artistBioResponseHandler, File file) {
        super(file);
        this.parent = artistBioResponseHandler;
    }

    @Override
    public final void onFailure(int n, Header[] headerArray, Throwable throwable, File file) {
        // A failed download reports no info, the same as the bio handler's own failures.
        ArtistInfoActivity.showNoInfo(this.parent.activity);
    }

    @Override
    public final void onSuccess(int n, Header[] headerArray, File file) {
        String string = "file://" + file.getPath();
        AppUtils.displayImage(this.parent.activity.albumArt, string, AppUtils.getSkinDrawable(this.parent.activity.albumArt.getContext(), "ph_artist", 2130837946));
    }
}
