/*
 * Clears the eight bound view references of a playlist row holder: its three covers, title,
 * subtitle, two buttons and divider. The target is dropped afterward, so calling unbind twice
 * throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.playlist.PlaylistNativeAdapter$TypedViewHolder;

public final class TypedViewHolderUnbinder5<T extends PlaylistNativeAdapter$TypedViewHolder> implements Unbinder {
    private T target;

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        T t = this.target;
        t.firstCover = null;
        t.secondCover = null;
        t.thirdCover = null;
        t.mTitle = null;
        t.mSubTitle = null;
        t.mAddTrackButton = null;
        t.mListenButton = null;
        t.divider = null;
        this.target = null;
    }

    public TypedViewHolderUnbinder5(T target) {
        this.target = target;
    }
}
