/*
 * Clears the lyric search activity's bound view fields when its bindings are released, then drops
 * the activity reference. A second unbind throws IllegalStateException because the reference is
 * already null. No listeners are detached here.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.core.lyric.search.LyricSearchActivity;

/**
 * Unbinder implementation for {@link LyricSearchActivity}
 */
public final class LyricSearchActivityUnbinder<T extends LyricSearchActivity> implements Unbinder {
  private T target;

  public LyricSearchActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mSearch = null;
    target.mBtnClear = null;
    target.noLyricText = null;
    target.mIconSearch = null;

    target = null;
  }
}
