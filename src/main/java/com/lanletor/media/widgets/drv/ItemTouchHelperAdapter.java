package com.lanletor.media.widgets.drv;

/**
 * An adapter whose rows can be moved or swiped away through SimpleItemTouchHelperCallback.
 */
public interface ItemTouchHelperAdapter {
    /**
     * Returns true when the row was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
