/*
 * Keeps the app bar in step with the search box, both without animation. Expanding search
 * collapses the app bar. Collapsing search puts every track back into the adapter and expands the
 * bar again.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import com.lanletor.media.content.ContentActivity;

public final class SearchExpandListener implements MenuItemCompat.OnActionExpandListener {
  private ContentActivity activity;

  public SearchExpandListener(ContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemActionCollapse(MenuItem item) {
    if (ContentActivity.getAdapter(activity) != null) {
      ContentActivity.getAdapter(activity).replaceTracks(ContentActivity.getAllTracks(activity));
    }
    activity.mAppBarLayout.setExpanded(true, false);
    // Returning true lets the action view actually collapse.
    return true;
  }

  @Override
  public final boolean onMenuItemActionExpand(MenuItem item) {
    activity.mAppBarLayout.setExpanded(false, false);
    return true;
  }
}
