/*
 * Adapter for an online track list whose rows can be reordered by dragging. Rows show the same
 * title, counts, duration, cover and playing marker as the plain online list, plus a drag handle
 * shown only while dragEnabled is true. As an ItemTouchHelperAdapter, it receives move callbacks
 * and swaps the backing items so the list and the view stay in step. setDragEnabled flips the flag
 * and rebinds every row so the handles appear or disappear. Taps go to the TrackSelectionListener
 * unless the track is already playing.
 */
package com.lanletor.media.online;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.playback.PlaybackActivity;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.drv.ItemTouchHelperAdapter;
import com.lanletor.media.widgets.drv.OnStartDragListener;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.DragActionClickListener;
import unnamed.HandleTouchListener;
import unnamed.PlaybackService;
import unnamed.TrackSelectionListener;
import unnamed.AppUtils;

public final class TrackOnlineDragAdater extends BaseRecyclerAdapter  implements ItemTouchHelperAdapter {
    TrackSelectionListener itemListener;
    OnStartDragListener dragListener;
    /**
     * Off by default, so handles stay hidden until setDragEnabled(true) is called.
     */
    boolean dragEnabled = false;
    private int coverSize;

    public TrackOnlineDragAdater(Context context, List items) {
        super(context, items);
        coverSize = context.getResources().getDimensionPixelSize(R.dimen.cover_item_ll);
    }

    @Override
    public final int getItemLayout(int viewType) {
        return R.layout.online_item_drag_adapter;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new TypedViewHolder(view);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder holder, View view, Object object, int position) {
        TrackInfo info = (TrackInfo) object;

        // Tapping the current track opens the playback screen instead of selecting it again.
        if (PlaybackService.isCurrentlyPlaying(info)) {
            startActivity(AppUtils.startActivity(context, PlaybackActivity.class, null));
        } else {
            if (itemListener != null) {
                // Without a listener, a tap on a track that is not playing has no effect.
                itemListener.onTrackSelected(info);
            }
        }
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder holder, Object object, int position) {
        TypedViewHolder container = (TypedViewHolder) holder;
        TrackInfo info = (TrackInfo) object;

        String title = info.title;

        container.title.setText(title);
        container.title.setSelected(true);

        if (itemListener != null) {
            // Only attached when a listener exists; the click handler captures this row's track
            // and position.
            container.actionButton.setOnClickListener(new DragActionClickListener(container, itemListener, info, position));
        }

        // Highlight when playing
        boolean isCurrentTrack = PlaybackService.isCurrentlyPlaying(info);
        container.playingIndicator.setVisibility(isCurrentTrack ? View.VISIBLE : View.GONE);

        try {
            // Counts use the default locale's grouping. An exception in any of these three lines
            // skips the rest and is only printed.
            container.totalPlay.setText(NumberFormat.getInstance().format(info.playCount));
            container.totalLike.setText(NumberFormat.getInstance().format(info.likeCount));
            container.totalDuration.setText(AppUtils.formatDuration(Long.valueOf(info.duration)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Load the album cover async and cache it
        Picasso.with(context)
                .load(info.artworkUrl)
                .resize(coverSize, coverSize)
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(container.mCover);

        // Set on every bind, so a recycled row always matches the current flag.
        container.handleView.setVisibility((dragEnabled) ? View.VISIBLE : View.GONE);
        container.handleView.setOnTouchListener(new HandleTouchListener(this, container));
    }

    @Override
    public final void onItemDismiss(int position) {
    }

    @Override
    public final boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries and reports a move. For example, items A,B,C with a move from 0 to
        // 1 become B,A,C, and the view animates row 0 to slot 1. Returning true accepts the move.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public class TypedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.total_duration)
        TextView totalDuration;
        @BindView(R.id.total_play)
        TextView totalPlay;
        @BindView(R.id.total_like)
        TextView totalLike;
        @BindView(R.id.playing)
        View playingIndicator;
        @BindView(R.id.cover)
        ImageView mCover;
        @BindView(R.id.btn_action)
        public ImageButton actionButton;
        @BindView(R.id.handle)
        protected ImageView handleView;

        public TypedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Rebinding every row is needed because each handle's visibility is set only in bindItem.
     */
    public final void setDragEnabled(boolean enabled){
        this.dragEnabled = enabled;
        this.notifyDataSetChanged();
    }
}
