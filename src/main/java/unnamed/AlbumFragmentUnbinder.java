/*
 * Butter Knife unbinder for an AlbumFragment: unbind clears the four bound view fields and then
 * the target, so it works once and a second call throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.album.AlbumFragment;

public final class AlbumFragmentUnbinder<T extends AlbumFragment> implements Unbinder {

    private T target;

    public AlbumFragmentUnbinder(T albumFragment) {
        super();

        target = albumFragment;
    }

    @Override
    public final void unbind() {
        T albumFragment = target;
        if (albumFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        albumFragment.mRecyclerView = null;
        albumFragment.mEmptyLayout = null;
        albumFragment.mLoadingView = null;
        albumFragment.contentLayout = null;

        // Clearing target is what makes a repeat call fail the null check above.
        target = null;
    }
}
