/*
 * Detaching the listeners stops the three buttons from keeping references to the activity. unbind
 * dereferences each of the three public view fields, so all three must be set before it is called.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity;

/**
 * Clears the track picker's bound views and its three button listeners. Each instance can unbind
 * only once.
 */
public final class AddTrackToPlaylistUnbinder<T extends AddTrackToPlaylistActivity> implements Unbinder {
    /**
     * Public so they can be assigned from outside the class; unbind calls setOnClickListener on
     * each of them, so a null here fails there.
     */
    public View addTrackView;
    public View checkAllView;
    public View unCheckAllView;
    private T target;

    public AddTrackToPlaylistUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.mToolbar = null;
        this.target.mRecyclerView = null;
        this.target.mEmptyLayout = null;
        this.target.mLoadingLayout = null;
        // Listeners are removed before each field is nulled, because the view reference is needed
        // to detach them.
        this.addTrackView.setOnClickListener(null);
        this.addTrackView = null;
        this.checkAllView.setOnClickListener(null);
        this.checkAllView = null;
        this.unCheckAllView.setOnClickListener(null);
        this.unCheckAllView = null;
        this.target = null;
    }
}
