/*
 * Parses a JSON artist response into FMArtistInfo. When the artwork entry at index 4 has a URL, it
 * downloads that image into "cover_artist" in the cache directory through ArtistCoverFileHandler,
 * which then starts the cropper. An error at either stage shows the confirm dialog.
 */
package unnamed;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanletor.media.fm.FMArtistInfo;
import com.lanletor.media.song.edittag.EditTagActivity;

import cz.msebera.android.httpclient.Header;

import java.io.File;

// Reads the artist info and downloads the artwork at index 4 into the cache.
public final class ArtistInfoHandler extends AsyncHttpResponseHandler {
    /**
     * Package-visible so ArtistCoverFileHandler can reach the activity through its parent
     * reference.
     */
    final EditTagActivity activity;

    public ArtistInfoHandler(EditTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        EditTagActivity.showConfirmDialog(this.activity);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            FMArtistInfo coverInfo = AppUtils.getJsonParser().fromJson(new String(responseBody, "UTF-8"), FMArtistInfo.class);
            // A null parse result, or fewer than five artwork entries, throws here and is caught
            // below.
            if (TextUtils.isEmpty(coverInfo.mArtist.mArtwork.get(4).mUrl)) {
                EditTagActivity.showConfirmDialog(this.activity);
            } else {
                new AsyncHttpClient().get(coverInfo.mArtist.mArtwork.get(4).mUrl, new ArtistCoverFileHandler(this, new File(this.activity.getCacheDir(), "cover_artist")));
            }
        } catch (Exception e) {
            EditTagActivity.showConfirmDialog(this.activity);
        }
    }
}
