/*
 * Clears the cover, title, subtitle and listen-button view fields bound on a typed genre holder
 * and drops the holder, so those views can be released. Calling unbind twice throws
 * IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.genre.GenreNativeAdapter$TypedViewHolder;

public final class TypedViewHolderUnbinder3<T extends GenreNativeAdapter$TypedViewHolder> implements Unbinder {


    private T target;

    public TypedViewHolderUnbinder3(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            T target = this.target;
            target.mCover = null;
            target.mTitle = null;
            target.mSubTitle = null;
            target.mListenBtn = null;
            this.target = null;

        }

    }


}
