/*
 * Releases the view references the content screen holds; clickedView must be set before unbind
 * runs, or removing its listener throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.content.ContentActivity;

/**
 * Clears the content screen's bound views and the play button's listener. Each instance can
 * unbind only once.
 */
public final class ContentActivityUnbinder<T extends ContentActivity> implements Unbinder {
    public View clickedView;
    private T target;

    public ContentActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A null target means unbind already ran, because the last step nulls it; a second call
        // fails with IllegalStateException.
        T activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity.mRecyclerView = null;
        activity.fab = null;
        activity.albumArt = null;
        activity.toolbar = null;
        activity.mAlbumCount = null;
        activity.mTime = null;
        activity.collapsingToolbarLayout = null;
        activity.mAppBarLayout = null;
        activity.mLoadingView = null;
        activity.miniPlaybackView = null;
        activity.contentView = null;
        // The listener is taken off the view itself, not only by dropping the field, so the view
        // stops calling into this screen.
        this.clickedView.setOnClickListener(null);
        this.clickedView = null;
        // Cleared last, so a repeated call hits the check above.
        this.target = null;
    }
}
