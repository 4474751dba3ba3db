package unnamed;

import com.lanletor.media.R;

import java.io.File;

/**
 * Sets the artist image on the holder it was created with, or the placeholder when loading fails.
 */
final class ArtistImageLoadCallback implements ImageDownloadCallback {

    private ItemViewHolder holder;

    ArtistImageLoadCallback(ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError() {
        this.holder.artistImage.setImageDrawable(AppUtils.getDrawable(this.holder.artistImage.getContext(), "ph_artist", R.drawable.ph_artist));
    }

    @Override
    public final void onDownloaded(File file) {
        // The downloaded file is loaded as a file URI, with the same placeholder passed along.
        AppUtils.loadImage(this.holder.artistImage, "file://" + file.getPath(), AppUtils.getDrawable(this.holder.artistImage.getContext(), "ph_artist", R.drawable.ph_artist));
    }
}
