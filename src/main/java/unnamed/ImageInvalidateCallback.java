/*
 * After a download, drops Picasso's cached copy of the file and tells the artist or album fragment
 * to refresh. For an artist it first removes the key's no-image entry from PrefsCache; download
 * errors are ignored.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.album.AlbumFragment;
import com.lanletor.media.artist.ArtistFragment;
import com.squareup.picasso.Picasso;

import java.io.File;

public final class ImageInvalidateCallback implements ImageDownloadCallback {
    private MainActivity activity;

    private boolean artist;

    private String key;

    public ImageInvalidateCallback(MainActivity mainActivity, boolean flag, String s) {
        activity = mainActivity;
        artist = flag;
        key = s;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onDownloaded(File file) {
        try {
            // Invalidating first makes the refreshed list load the new file rather than a cached
            // bitmap.
            Picasso.with(activity).invalidate(file);
            if (artist) {
                PrefsCache.initialize(activity).removeNoImage(key);
                ArtistFragment.onChange();
            } else {
                AlbumFragment.onChange();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
