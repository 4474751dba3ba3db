package unnamed;

import android.graphics.Bitmap;

import com.lanletor.media.artist.ArtistDetailActivity;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Download callback that fills the artist detail header image and falls back to the skinned
 * placeholder when the download fails.
 */
public final class ArtistDetailCoverCallback implements ImageDownloadCallback {
    private ArtistDetailActivity activity;

    public ArtistDetailCoverCallback(ArtistDetailActivity artistDetailActivity) {
        this.activity = artistDetailActivity;
    }

    @Override
    public final void onError() {
        this.activity.albumArt.setImageDrawable(AppUtils.getSkinDrawable(this.activity, "ph_artist", 2130837946));
    }

    @Override
    public final void onDownloaded(File file) {
        try {
            // RGB_565 uses two bytes per pixel instead of four, and Picasso shows the placeholder
            // if the file cannot be decoded. Any exception here is dropped and the image stays as
            // it was.
            Picasso.with(this.activity).load(file).error(AppUtils.getSkinDrawable(this.activity, "ph_artist", 2130837946)).config(Bitmap.Config.RGB_565).into(this.activity.albumArt);
        }
        catch (Exception ex) {
        }
    }
}
