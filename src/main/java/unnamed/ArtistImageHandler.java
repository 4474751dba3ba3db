/*
 * Handles an artist-info response by parsing it, taking an image URL from the artwork list and
 * starting a download into the given file. Any failure stores "no_image" under the artist's id in
 * PrefsCache's image preferences and calls onError on the callback.
 */
package unnamed;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanletor.media.artist.Artist;
import com.lanletor.media.fm.FMArtistInfo;

import cz.msebera.android.httpclient.Header;

import java.io.File;

public final class ArtistImageHandler extends AsyncHttpResponseHandler {
    private ImageDownloadCallback callback;
    private File file;
    private Artist mArtist;

    public ArtistImageHandler(File file, ImageDownloadCallback callback, Artist mArtist) {
        super();
        this.file = file;
        this.callback = callback;
        this.mArtist = mArtist;
    }

    /**
     * PrefsCache.initialize must have run first, because getInstance throws until then. The
     * callback hears of the error before the marker is saved.
     */
    private void markNoImage() {
        if (null != this.callback)
            this.callback.onError();
        PrefsCache prefsCache = PrefsCache.getInstance();
        String id = String.valueOf(mArtist.id);
        prefsCache.imageEditor.putString(id, "no_image");
        EditorCompat.applyEdit(prefsCache.imageEditor);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        markNoImage();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        boolean isOkay;
        try {
            isOkay = true;
            final String contents = new String(response, "UTF-8");
            final FMArtistInfo info = AppUtils.getJsonParser().fromJson(contents, FMArtistInfo.class);

            // Index 2 is the third artwork entry. A shorter list, a null entry or a null info
            // throws and reaches the catch, so each of these also ends in markNoImage.
            if (TextUtils.isEmpty(info.mArtist.mArtwork.get(2).mUrl))
                isOkay = false;

            if (isOkay)
                AppUtils.downloadFile(info.mArtist.mArtwork.get(2).mUrl, this.file, this.callback);
            else
                markNoImage();
        } catch (Exception e) {
            markNoImage();
        }

    }

}
