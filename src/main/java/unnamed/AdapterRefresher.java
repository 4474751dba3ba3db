/*
 * Runnable that tells the activity's list adapter to redraw its rows; it does nothing while no
 * adapter exists.
 */
package unnamed;

import com.lanletor.media.content.ContentActivity;

public final class AdapterRefresher implements Runnable {
  private ContentActivity activity;

  public AdapterRefresher(ContentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    if (ContentActivity.getAdapter(activity) != null) {
      ContentActivity.getAdapter(activity).notifyDataSetChanged();
    }
  }
}
