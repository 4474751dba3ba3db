/*
 * Shows a reorderable list of TrackInfo rows. bindItem fills each row and wires its drag handle
 * and action button. onItemMove swaps entries in the shared items list, notifies RecyclerView and
 * reports the new order to listChangeListener. dragEnabled, changed through setDragEnabled,
 * decides whether handles appear and dividers are drawn.
 */
package com.lanletor.media.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.R;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.drv.ItemListChangeListener;
import com.lanletor.media.widgets.drv.ItemTouchHelperAdapter;
import com.lanletor.media.widgets.drv.OnStartDragListener;

import java.util.Collections;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ItemDragActionClickListener;
import unnamed.ItemDragTouchListener;
import unnamed.WindowUtils;
import unnamed.PlaybackService;

@SuppressWarnings("unused")
public final class ItemDragAdapter extends BaseRecyclerAdapter
        implements ItemTouchHelperAdapter {

    public OnStartDragListener dragListener;
    public ItemListChangeListener listChangeListener;
    public boolean dragEnabled = false;
    public OnItemClickListener itemClickListener ;

    public ItemDragAdapter(Context context, List items) {
        super(context, items);
    }

    // Accessors used by the drag and action listeners
    public static OnStartDragListener getDragListener(ItemDragAdapter adapter) {
        return adapter.dragListener;
    }

    public static OnItemClickListener getItemClickListener(ItemDragAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new ItemDragAdapter$ItemHolder(v);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_drag_layout;
    }

    @Override
    protected void onItemClick(RecyclerView.ViewHolder holder, View v, Object item, int pos) {
        TrackInfo info = (TrackInfo) item;

        // The item listener is skipped when WindowUtils.isDoubleClick() reports true or when no
        // listener is set.
        if(!WindowUtils.isDoubleClick())
            if(itemClickListener != null)
                itemClickListener.onItemClick(v, info, pos);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, Object item, int pos) {
        ItemDragAdapter$ItemHolder holder = (ItemDragAdapter$ItemHolder) viewHolder;
        TrackInfo info = (TrackInfo) item;
        // Any exception stops the remaining updates for this row and is only printed.
        try {
            holder.title.setText(info.title);
            holder.title.setSelected(true);
            holder.artist.setText(info.artist);
            holder.artist.setSelected(true);
            // A new touch listener is attached on each bind and given this holder.
            holder.handleView.setOnTouchListener(
                    new ItemDragTouchListener(this, holder));
            holder.mBtnAction.setOnClickListener(
                    new ItemDragActionClickListener(this, info, pos));
            holder.mViewPlaying
                    .setVisibility(PlaybackService.isCurrentlyPlaying(info)
                    ? View.VISIBLE:View.GONE);

            // Example: with drag off, the last row hides its divider and the rest show theirs.
            // With drag on, every divider is hidden and every handle is shown.
            holder.handleView.setVisibility(dragEnabled ? View.VISIBLE:View.GONE);
            holder.divider.setVisibility(pos == items.size() - 1 ? View.GONE:View.VISIBLE);
            if (dragEnabled) holder.divider.setVisibility(View.GONE);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
        // Rebinds every row so that handles and dividers follow the new flag.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in place; for example, moving 1 to 2 in [A, B, C] gives [A, C, B].
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        // The listener receives the adapter's own items list after the swap, not a copy.
        if(this.listChangeListener != null)
            this.listChangeListener.onChange(items);
        return true;
    }
}
