/*
 * ButterKnife unbinder for a skin-list row holder. unbind nulls the holder's selectedItem,
 * skinPreview and price views, then drops the holder, so a second call throws
 * IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.playback.adapter.PlaybackSkinAdapter$TypedViewHolder;

public final class TypedViewHolderUnbinder4<T extends PlaybackSkinAdapter$TypedViewHolder> implements Unbinder {
    private T target;

    public TypedViewHolderUnbinder4(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        T t = this.target;
        t.selectedItem = null;
        t.skinPreview = null;
        t.price = null;
        this.target = null;
    }
}
