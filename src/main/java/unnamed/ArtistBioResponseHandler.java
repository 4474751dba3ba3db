package unnamed;

import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanletor.media.artist.ArtistInfoActivity;
import com.lanletor.media.fm.FMArtistInfo;

import cz.msebera.android.httpclient.Header;

import java.io.File;

/**
 * Parses the artist info JSON, shows and saves the bio, then downloads the artwork into imageFile.
 */
public final class ArtistBioResponseHandler extends AsyncHttpResponseHandler {
    final ArtistInfoActivity activity;
    private File bioFile;
    private File imageFile;

    public ArtistBioResponseHandler(ArtistInfoActivity artistInfoActivity, File file, File file2) {
        this.activity = artistInfoActivity;
        this.bioFile = file;
        this.imageFile = file2;
    }

    @Override
    public final void onFailure(int n, Header[] headerArray, byte[] object, Throwable throwable) {
        ArtistInfoActivity.showNoInfo(this.activity);
    }

    @Override
    public final void onSuccess(int n, Header[] headerArray, byte[] bArray) {
        try {
            // Any exception in parsing or field access, such as a missing field or fewer than five
            // artwork entries, falls through to showNoInfo.
            String json = new String(bArray, "UTF-8");
            FMArtistInfo info = AppUtils.getJsonParser().fromJson(json, FMArtistInfo.class);
            if (info == null) {
                ArtistInfoActivity.showNoInfo(this.activity);
                return;
            }
            String content = info.mArtist.mArtistBio.mContent;
            if (!TextUtils.isEmpty(content)) {
                // Cut off the trailing link when there is one
                int linkStart = content.lastIndexOf("<a href=\"");
                // For example, "Bio text <a href=\"x\">more</a>" becomes "Bio text ". Only text
                // before the last link is kept.
                String bio = linkStart >= 0 ? content.substring(0, linkStart) : content;
                this.activity.mTextInfo.setText(bio);
                ArtistInfoActivity.fetchArtistInfo(this.activity, this.bioFile.getPath(), bio);
            } else {
                ArtistInfoActivity.showNoInfo(this.activity);
            }
            // Index 4 is the fifth artwork entry. An empty URL there still reports an error even
            // if the bio loaded, so showNoInfo can run twice.
            if (!TextUtils.isEmpty(info.mArtist.mArtwork.get(4).mUrl)) {
                new AsyncHttpClient().get(info.mArtist.mArtwork.get(4).mUrl, new ArtistImageResponseHandler(this, this.imageFile));
            } else {
                ArtistInfoActivity.showNoInfo(this.activity);
            }
            return;
        }
        catch (Exception exception) {}
        ArtistInfoActivity.showNoInfo(this.activity);
    }
}
