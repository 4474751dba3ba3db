/*
 * View holder for one draggable track row. ButterKnife fills its fields in the constructor, and
 * its background marks the row while it is selected.
 */
package com.lanletor.media.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.drv.ItemTouchHelperViewHolder;

public class ItemDragAdapter$ItemHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {


    @BindView(R.id.item_title)
    public TextView title;

    @BindView(R.id.item_artist)
    public TextView artist;

    @BindView(R.id.item_btn_action)
    public ImageButton mBtnAction;

    @BindView(R.id.handle_view)
    public ImageView handleView;

    @BindView(R.id.view_item_playing)
    public View mViewPlaying;

    @BindView(R.id.divider)
    public View divider;

    public ItemDragAdapter$ItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onItemSelected() {
        // A light grey background marks the selected row until onItemClear runs.
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Resets to 0, a fully transparent colour, not to whatever background the row's layout
        // defined.
        itemView.setBackgroundColor(0);
    }
}
