/*
 * Clears the search result holder's bound title, subtitle, playing indicator, action button and
 * divider views, then drops the holder reference. A repeated unbind therefore throws
 * IllegalStateException instead of touching the holder.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.core.lyric.search.LyricSearchNativeAdapter$TypedViewHolder;

/**
 * Unbinder implementation for {@link LyricSearchNativeAdapter$TypedViewHolder}
 */
public final class TypedViewHolderUnbinder2<T extends LyricSearchNativeAdapter$TypedViewHolder> implements Unbinder {
  private T target;

  public TypedViewHolderUnbinder2(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mSubTitle = null;
    target.playingView = null;
    target.actionBtn = null;
    target.divider = null;


    target = null;
  }
}
