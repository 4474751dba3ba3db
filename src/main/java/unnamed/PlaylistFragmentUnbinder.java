/*
 * Clears the playlist fragment's bound views and removes the create button's click listener, so
 * createButton must be set before unbind. The target is dropped afterward, and a second unbind
 * throws IllegalStateException.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.playlist.PlaylistFragment;

public final class PlaylistFragmentUnbinder<T extends PlaylistFragment> implements Unbinder {
    public View createButton;
    private T target;

    public PlaylistFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        T t = this.target;
        t.mRecyclerView = null;
        t.mLoadingView = null;
        this.createButton.setOnClickListener(null);
        t.newPlaylistBtn = null;
        t.divider = null;
        t.layoutEmpty = null;
        t.contentLayout = null;
        this.target = null;
    }
}
