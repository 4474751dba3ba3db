/*
 * Runnable that tells the artist fragment's adapter that its whole data set changed, so every row
 * rebinds.
 */
package unnamed;

import com.lanletor.media.artist.ArtistFragment;

public final class ArtistFragmentRefreshTask implements Runnable {
    private ArtistFragment fragment;

    public ArtistFragmentRefreshTask(ArtistFragment artistFragment) {
        this.fragment = artistFragment;
    }

    @Override
    public final void run() {
        ArtistFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
}
