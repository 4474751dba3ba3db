/*
 * Releases a PlaylistDetailActivity's bound views by nulling its five view fields, so the activity
 * no longer holds them.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.playlist.detail.PlaylistDetailActivity;

/**
 * Clears the playlist screen's bound views. Each instance can unbind only once.
 */
public final class PlaylistDetailActivityUnbinder<T extends PlaylistDetailActivity> implements Unbinder {
    private T target;

    public PlaylistDetailActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.mRecyclerView = null;
        this.target.toolbar = null;
        this.target.mSmoothProgressBar = null;
        this.target.miniPlaybackView = null;
        this.target.mLayoutEmpty = null;
        // Dropping target also lets go of the activity and turns any later unbind into the
        // IllegalStateException above.
        this.target = null;
    }
}
