/*
 * Forwards each navigation drawer selection to MainActivity.handleDrawerItem and returns true,
 * which tells the NavigationView to show that item as selected.
 */
package unnamed;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.lanletor.media.activities.MainActivity;

public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    private MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity.handleDrawerItem(activity, menuItem);
        return true;
    }
}
