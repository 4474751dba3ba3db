/*
 * Releases the views bound into the search fragment by nulling each bound field, detaching the
 * clear button's click listener and then dropping the fragment. A second unbind throws
 * IllegalStateException.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.online.SearchOnlineFragment;

public final class SearchOnlineFragmentUnbinder<T extends SearchOnlineFragment> implements Unbinder {
  /**
   * The binder must set this before unbind runs, because unbind dereferences it without a null
   * check.
   */
  public View clearButton;
  private T target;

  public SearchOnlineFragmentUnbinder(T target) {
  this.target = target;
  }

  @Override public final void unbind() {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      T fragment = this.target;
      fragment.mRecyclerView = null;
      fragment.mEditSearch = null;
      fragment.mEmptyLayout = null;
      fragment.mLoadingView = null;
      fragment.mNativeLayout = null;
      fragment.layoutRoot = null;
      this.clearButton.setOnClickListener(null);
      this.target = null;
    }
  }
}
