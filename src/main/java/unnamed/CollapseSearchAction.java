/*
 * Runnable that collapses the activity's search action view. Any exception is printed rather than
 * thrown, so the code that posts it never sees the failure.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;

import com.lanletor.media.content.ContentActivity;

public final class CollapseSearchAction implements Runnable {
  private ContentActivity activity;

  public CollapseSearchAction(ContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      MenuItemCompat.collapseActionView(ContentActivity.getSearchMenuItem(activity));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
