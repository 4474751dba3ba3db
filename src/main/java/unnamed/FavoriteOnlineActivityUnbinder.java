/*
 * Releases the views bound into a favorites activity by nulling each bound field and then dropping
 * the activity. Unbind may run only once, because a second call throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.online.FavoriteOnlineActivity;

public final class FavoriteOnlineActivityUnbinder<T extends FavoriteOnlineActivity> implements Unbinder {
  private T target;

  public FavoriteOnlineActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      T activity = this.target;
      activity.mToolbar = null;
      activity.miniPlaybackView = null;
      activity.mEmptyLayout = null;
      activity.mLoadingContentView = null;
      activity.mRecyclerView = null;
      // Clearing the target is what makes a repeated call fail at the null check above.
      this.target = null;
    }
  }
}
