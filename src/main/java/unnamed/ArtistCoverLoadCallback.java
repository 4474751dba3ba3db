/*
 * Takes the result of an artist image download and shows it in one adapter row's cover and footer
 * views. Both outcomes call AppUtils.displayCover with the skinned artist placeholder as the
 * fallback drawable; only the image source differs.
 */
package unnamed;

import android.net.Uri;

import com.lanletor.media.artist.ArtistAdapter;
import com.lanletor.media.artist.ArtistAdapter$TypedViewHolder;

import java.io.File;

public final class ArtistCoverLoadCallback implements ImageDownloadCallback {
    private ArtistAdapter adapter;
    private ArtistAdapter$TypedViewHolder holder;

    public ArtistCoverLoadCallback(ArtistAdapter artistAdapter, ArtistAdapter$TypedViewHolder typedViewHolder) {
        this.adapter = artistAdapter;
        this.holder = typedViewHolder;
    }

    @Override
    public final void onError() {
        // On error, the source is the placeholder resource itself, so the row is not left blank.
        AppUtils.displayCover("drawable://2130837946", this.holder.cover, this.holder.footer, AppUtils.getSkinDrawable(adapter.context, "ph_artist", 2130837946));
    }

    @Override
    public final void onDownloaded(File file) {
        // The downloaded file is passed as a file URI string.
        AppUtils.displayCover(Uri.fromFile(file).toString(), this.holder.cover, this.holder.footer, AppUtils.getSkinDrawable(adapter.context, "ph_artist", 2130837946));
    }
}
