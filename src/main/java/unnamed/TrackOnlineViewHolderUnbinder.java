/*
 * Releases the views bound into an online track row's view holder by nulling each bound field and
 * then dropping the holder. Unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.online.TrackOnlineAdater;

public final class TrackOnlineViewHolderUnbinder<T extends TrackOnlineAdater.TypedViewHolder> implements Unbinder {
  private T target;

  public TrackOnlineViewHolderUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      T holder = this.target;
      holder.title = null;
      holder.totalDuration = null;
      holder.totalPlay = null;
      holder.totalLike = null;
      holder.divider = null;
      holder.playingIndicator = null;
      holder.mCover = null;
      holder.actionButton = null;
      this.target = null;
    }
  }
}
