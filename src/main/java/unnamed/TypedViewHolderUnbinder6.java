/*
 * ButterKnife unbinder for a playlist item view holder in the picker list. unbind clears its title
 * view and drops the target, so calling it twice throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.playlist.dialog.PlaylistItemDialogAdapter$TypedViewHolder;

public final class TypedViewHolderUnbinder6<T extends PlaylistItemDialogAdapter$TypedViewHolder> implements Unbinder {
    private T target;

    public TypedViewHolderUnbinder6(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            ((PlaylistItemDialogAdapter$TypedViewHolder)this.target).mTitle = null;
            this.target = null;
        }
    }
}
