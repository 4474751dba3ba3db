/*
 * Clears the four view fields bound on a GenreFragment and drops the fragment reference, so those
 * views can be released. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.genre.GenreFragment;

public final class GenreFragmentUnbinder<T extends GenreFragment> implements Unbinder {

    private T target;

    public GenreFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            T target = this.target;
            target.mRecyclerView = null;
            target.mEmptyLayout = null;
            target.mLoadingView = null;
            target.contentLayout = null;
            this.target = null;

        }

    }

}
