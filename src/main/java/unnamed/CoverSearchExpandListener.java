/*
 * Reacts to the cover search's action view opening and closing, and lets both happen.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import com.lanletor.media.song.edittag.CoverSearchActivity;

/**
 * Hides the keyboard when the cover search field is closed.
 */
public final class CoverSearchExpandListener implements MenuItemCompat.OnActionExpandListener {
    private CoverSearchActivity activity;

    public CoverSearchExpandListener(CoverSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        CoverSearchActivity.hideKeyboard(this.activity);
        // Returning true lets the search view collapse; false would keep it open.
        return true;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        // Returning true lets the search field expand, with no extra work on opening.
        return true;
    }
}
