/*
 * Row holder for the draggable queue list. The constructor binds the title, artist, duration and
 * drag-handle views from the row view. The two touch-helper callbacks tint the whole row light
 * grey while it is selected and clear its background when it is released.
 */
package com.lanletor.media.playback;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.drv.ItemTouchHelperViewHolder;

public class QueueDragViewAdapter$ItemHolder extends RecyclerView.ViewHolder implements
        ItemTouchHelperViewHolder {
    @BindView(R.id.song_title)
    public TextView title;
    @BindView(2131624113)
    public TextView artist;
    @BindView(R.id.song_total_duration)
    public TextView totalDuration;

    @BindView(R.id.handleView)
    public ImageView handleView;

    public QueueDragViewAdapter$ItemHolder(final View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onItemSelected() {
        this.itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Color 0 is fully transparent, so this removes the highlight rather than restoring any
        // background the layout set.
        this.itemView.setBackgroundColor(0);
    }
}
