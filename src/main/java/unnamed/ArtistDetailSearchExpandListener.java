/*
 * Keeps the artist detail screen in step with its search field. Expanding the search hides the
 * album header strip and collapses the app bar. Collapsing it shows the strip again, puts the
 * filtered track list back into the adapter and expands the app bar. Both callbacks return true,
 * so the menu item really expands or collapses.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import com.lanletor.media.artist.ArtistDetailActivity;

import java.util.ArrayList;

public final class ArtistDetailSearchExpandListener implements MenuItemCompat.OnActionExpandListener {
    private ArtistDetailActivity activity;

    public ArtistDetailSearchExpandListener(ArtistDetailActivity artistDetailActivity) {
        this.activity = artistDetailActivity;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        if (ArtistDetailActivity.getAdapter(this.activity) != null) {
            ArtistDetailActivity.getAdapter(this.activity).setHeaderVisible(true);
            ArtistTracksAdapter artistTracksAdapter = ArtistDetailActivity.getAdapter(this.activity);
            ArrayList filteredTracks = ArtistDetailActivity.getFilteredTracks(this.activity);
            // replaceItems clears the adapter's own list before copying, so the filtered list must
            // be a separate list object.
            artistTracksAdapter.replaceItems(filteredTracks);
        }
        // The second argument false moves the app bar without animation.
        this.activity.mAppBarLayout.setExpanded(true, false);
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        if (AppUtils.isNotNull(ArtistDetailActivity.getAdapter(this.activity))) {
            ArtistDetailActivity.getAdapter(this.activity).setHeaderVisible(false);
        }
        this.activity.mAppBarLayout.setExpanded(false, false);
        return true;
    }
}
