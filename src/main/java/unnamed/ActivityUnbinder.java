/*
 * Nulls the three views bound into the cover search activity. The target is cleared last, so a
 * second unbind throws IllegalStateException instead of touching a released activity.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.song.edittag.CoverSearchActivity;

public final class ActivityUnbinder<T extends CoverSearchActivity> implements Unbinder {
    private T target;

    public ActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.mRecyclerView = null;
        this.target.mEmptyLayout = null;
        this.target.mLoadingView = null;
        this.target = null;
    }
}
