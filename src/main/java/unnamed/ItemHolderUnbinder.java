/*
 * Butter Knife unbinder for ItemDragAdapter$ItemHolder: unbind nulls the holder's six bound view
 * fields and drops the target, so it works once and a second call throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.adapter.ItemDragAdapter$ItemHolder;

public final class ItemHolderUnbinder<T extends ItemDragAdapter$ItemHolder> implements Unbinder {

    private T target;

    public ItemHolderUnbinder(T itemHolder) {
        target = itemHolder;
    }

    @Override
    public final void unbind() {
        T itemHolder = target;
        if (itemHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        itemHolder.title = null;
        itemHolder.artist = null;
        itemHolder.mBtnAction = null;
        itemHolder.handleView = null;
        itemHolder.mViewPlaying = null;
        itemHolder.divider = null;
        target = null;
    }
}
