/*
 * Runnable that rebinds every row of the artist detail track adapter, which re-evaluates each
 * row's now-playing badge and divider.
 */
package unnamed;

import com.lanletor.media.artist.ArtistDetailActivity;

public final class ArtistDetailRefreshTask implements Runnable {
    private ArtistDetailActivity activity;

    public ArtistDetailRefreshTask(ArtistDetailActivity artistDetailActivity) {
        this.activity = artistDetailActivity;
    }

    @Override
    public final void run() {
        ArtistDetailActivity.getAdapter(this.activity).notifyDataSetChanged();
    }
}
