/*
 * Clears the artist fragment's recycler, empty, loading and content views, then drops the
 * fragment; it may unbind only once.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.artist.ArtistFragment;

public final class ArtistFragmentUnbinder<T extends ArtistFragment> implements Unbinder {
    private T target;

    public ArtistFragmentUnbinder(T artistFragment) {
        this.target = artistFragment;
    }

    @Override
    public final void unbind() {
        T t = this.target;
        // A repeated unbind finds target null and throws IllegalStateException.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mRecyclerView = null;
            t.mEmptyLayout = null;
            t.mLoadingView = null;
            t.contentLayout = null;
            this.target = null;
        }
    }
}
