/*
 * Parses a JSON artist response into SPArtist, takes the first image URL of the first item, and
 * passes it to EditTagActivity.downloadCoverFor. Every other outcome ends in the confirm dialog:
 * an HTTP failure, a null parse, an empty list, an empty URL or a thrown exception. Each path
 * therefore ends in exactly one activity call.
 */
package unnamed;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanletor.media.fm.SPArtist;
import com.lanletor.media.song.edittag.EditTagActivity;

import cz.msebera.android.httpclient.Header;

import java.util.List;

/**
 * Takes the first image of the first artist in the response as the cover.
 */
public final class ArtistImageHandler2 extends AsyncHttpResponseHandler {
    private EditTagActivity activity;

    public ArtistImageHandler2(EditTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        EditTagActivity.showConfirmDialog(this.activity);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // The body is decoded as UTF-8. A null parse result is handled below, while malformed
            // JSON throws into the catch.
            SPArtist artist = AppUtils.getJsonParser().fromJson(new String(responseBody, "UTF-8"), SPArtist.class);
            if (artist == null) {
                EditTagActivity.showConfirmDialog(this.activity);
            } else {
                // A missing nested artist object throws a NullPointerException here, which also
                // lands in the catch.
                List<SPArtist.ListImage> images = artist.getArtist().getItems();
                if (images == null || images.isEmpty()) {
                    EditTagActivity.showConfirmDialog(this.activity);
                    return;
                }
                // Only index 0 is used at both levels. For example, two items with three images
                // each still yield items[0].images[0].
                List<SPArtist.Image> listMax = images.get(0).getImages();
                if (listMax != null && !listMax.isEmpty()) {
                    String artwork = listMax.get(0).getUrl();
                    if (TextUtils.isEmpty(artwork)) {
                        EditTagActivity.showConfirmDialog(this.activity);
                    } else {
                        EditTagActivity.downloadCoverFor(this.activity, artwork);
                    }
                } else {
                    EditTagActivity.showConfirmDialog(this.activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            EditTagActivity.showConfirmDialog(this.activity);
        }
    }
}
