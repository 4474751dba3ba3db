/*
 * Butter Knife unbinder that releases the activity's toolbar, list, empty-layout and loading view
 * fields by setting them to null, then drops its own reference to the activity.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.tool.DuplicateRemovalActivity;

public final class DuplicateRemovalActivityUnbinder<T extends DuplicateRemovalActivity> implements Unbinder {
  public DuplicateRemovalActivityUnbinder(T paramT) {
    this.target = paramT;
  }

  @Override
  public final void unbind() {
    // A second unbind finds target already null and throws.
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target.mToolbar = null;
    this.target.mRecyclerView = null;
    this.target.mEmptyLayout = null;
    this.target.mLoadingView = null;
    this.target = null;
  }

  private T target;
}
