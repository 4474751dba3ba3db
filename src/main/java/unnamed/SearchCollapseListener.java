/*
 * Collapsing the search menu item hides the keyboard and finishes the search activity; expanding
 * is always allowed.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import com.lanletor.media.activities.SearchActivity;

public final class SearchCollapseListener implements MenuItemCompat.OnActionExpandListener {
    private SearchActivity activity;

    public SearchCollapseListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        activity.hideKeyboard();
        activity.finish();
        // Returning false tells the menu not to collapse the action view; the activity is
        // finishing either way.
        return false;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }
}
