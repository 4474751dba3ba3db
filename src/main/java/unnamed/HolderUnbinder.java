/*
 * Butter Knife Unbinder for a cover search row holder: unbind() nulls the bound cover view and
 * drops the holder, so calling it twice throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.song.edittag.CoverSearchAdapter$TypedViewHolder;

public final class HolderUnbinder<T extends CoverSearchAdapter$TypedViewHolder> implements Unbinder {
    private T target;

    public HolderUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target.mCover = null;
        this.target = null;
    }
}
