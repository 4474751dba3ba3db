/*
 * Releases the favorites screen's view bindings. It nulls the activity's view fields and detaches
 * the click listener from the stored view, and it can run only once per instance.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.core.fav.UserActionActivity;

public final class UserActionUnbinder<T extends UserActionActivity> implements Unbinder {
    private T target;

    public View view;

    public UserActionUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A second call throws, because target is cleared at the end.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        T target = this.target;
        target.mToolbar = null;
        target.mLayoutEmpty = null;
        target.mLoadingView = null;
        target.mRecyclerView = null;
        // The public view field must be set before unbind(), or this throws NullPointerException.
        this.view.setOnClickListener(null);
        target.miniPlaybackView = null;
        this.target = null;
    }
}
