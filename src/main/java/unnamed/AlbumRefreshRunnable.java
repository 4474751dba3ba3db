/*
 * Runnable that, when run, tells the AlbumFragment's adapter, fetched through
 * AlbumFragment.getAdapter, that its whole data set changed, so the list redraws.
 */
package unnamed;

import com.lanletor.media.album.AlbumFragment;

public final class AlbumRefreshRunnable implements Runnable {

    private AlbumFragment fragment;

    public AlbumRefreshRunnable(AlbumFragment albumFragment) {
        super();

        this.fragment = albumFragment;
    }

    @Override
    public final void run() {
        AlbumFragment.getAdapter(this.fragment).notifyDataSetChanged();
    }
}
