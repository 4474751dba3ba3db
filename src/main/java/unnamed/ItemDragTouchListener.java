/*
 * Touch handler for an ItemDragAdapter row's drag area: the first finger going down asks the
 * adapter's drag listener to start dragging this row's holder.
 */
package unnamed;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.lanletor.media.adapter.ItemDragAdapter;
import com.lanletor.media.adapter.ItemDragAdapter$ItemHolder;

public final class ItemDragTouchListener implements View.OnTouchListener {

    private ItemDragAdapter adapter;
    private ItemDragAdapter$ItemHolder holder;

    public ItemDragTouchListener(ItemDragAdapter itemDragAdapter, ItemDragAdapter$ItemHolder itemHolder) {
        adapter = itemDragAdapter;
        holder = itemHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // getActionMasked strips the pointer index bits, so only ACTION_DOWN matches, not a later
        // finger's ACTION_POINTER_DOWN.
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
            ItemDragAdapter.getDragListener(adapter).onStartDrag(holder);
        }

        // Returning false leaves the event unconsumed, so the view and other handlers still
        // receive it.
        return false;
    }
}
