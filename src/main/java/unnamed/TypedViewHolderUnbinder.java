/*
 * Clears the view fields bound into a content row holder, then drops the holder reference itself.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.content.ContentAdapter$TypedViewHolder;

public final class TypedViewHolderUnbinder<T extends ContentAdapter$TypedViewHolder> implements Unbinder {
  private T target;

  public TypedViewHolderUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.artist = null;
    target.mBtnAction = null;
    target.mViewPlaying = null;
    target.divider = null;
    target = null;
  }
}
