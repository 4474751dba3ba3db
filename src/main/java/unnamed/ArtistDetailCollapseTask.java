/*
 * Runnable that collapses the search action view of an artist detail screen, so it can be posted
 * to a handler and run later.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;

import com.lanletor.media.artist.ArtistDetailActivity;

public final class ArtistDetailCollapseTask implements Runnable {
    private ArtistDetailActivity activity;

    public ArtistDetailCollapseTask(ArtistDetailActivity artistDetailActivity) {
        this.activity = artistDetailActivity;
    }

    @Override
    public final void run() {
        // Any failure, such as a missing menu item, is printed and ignored.
        try {
            MenuItemCompat.collapseActionView(ArtistDetailActivity.getSearchMenuItem(this.activity));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
