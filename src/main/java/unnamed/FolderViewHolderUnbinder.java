/*
 * Clears the six view references bound into a folder list view holder.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.folder.FolderAdapter;

public final class FolderViewHolderUnbinder<T extends FolderAdapter.TypedViewHolder> implements Unbinder {
    private T target;

    public FolderViewHolderUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // Because the target is nulled at the end, a second unbind throws IllegalStateException
        // rather than clearing twice.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target.name = null;
            this.target.folderPath = null;
            this.target.divider = null;
            this.target.section = null;
            this.target.folderSize = null;
            this.target.mBtnAction = null;
            this.target = null;
        }
    }
}
