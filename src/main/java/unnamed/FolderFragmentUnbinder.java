/*
 * Clears the view references bound into a FolderFragment so the fragment no longer holds them.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.folder.FolderFragment;

public final class FolderFragmentUnbinder<T extends FolderFragment> implements Unbinder {
    private T target;

    public FolderFragmentUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // The target is nulled after the first call, so a second unbind throws.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target.mRecyclerView = null;
            this.target.mEmptyLayout = null;
            this.target.mLoadingView = null;
            this.target.contentView = null;
            this.target = null;
        }
    }
}
