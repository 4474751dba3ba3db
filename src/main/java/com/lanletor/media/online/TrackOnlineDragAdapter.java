/*
 * Shows a list of TrackInfo rows with title, play and like counts, duration, cover image and drag
 * handle, and lets the rows be reordered by dragging. bindItem fills a TypedViewHolder made by
 * createViewHolder, and a touch on the handle goes to TrackDragTouchListener, which reaches
 * dragListener through getDragListener. onItemMove, from ItemTouchHelperAdapter, swaps entries in
 * the shared items list. The playing state from PlaybackService decides both the row indicator and
 * how a row tap is handled.
 */
package com.lanletor.media.online;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.playback.PlaybackThemeActivity;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.drv.ItemTouchHelperAdapter;
import com.lanletor.media.widgets.drv.OnStartDragListener;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.PlaybackService;
import unnamed.TrackDragTouchListener;

public final class TrackOnlineDragAdapter extends BaseRecyclerAdapter implements ItemTouchHelperAdapter{
    /**
     * Square cover edge in pixels, read once from a dimension resource and passed to Picasso's
     * resize.
     */
    private int coverSize;
    /**
     * Read by bindItem; change it through setDragHandleEnabled so the rows are rebound.
     */
    boolean dragHandleEnabled = false;
    OnStartDragListener dragListener;
    OnItemClickListener itemClickListener;

    public TrackOnlineDragAdapter(Context context, List data) {
        super(context, data);
        this.coverSize = context.getResources().getDimensionPixelSize(2131296381);
    }

    // Accessor used by the drag handle touch listener
    public static OnStartDragListener getDragListener(TrackOnlineDragAdapter adapter) {
        return adapter.dragListener;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new TrackOnlineDragAdapter$TypedViewHolder(view);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder holder, View v, Object itemData, int pos) {
        TrackInfo trackInfo = (TrackInfo) itemData;
        // Tapping the track that is already playing opens the playback screen. Any other row is
        // passed on only while nothing plays, so during playback taps on other rows do nothing.
        if (PlaybackService.isCurrentlyPlaying(trackInfo)) {
            this.context.startActivity(AppUtils.createIntent(this.context, PlaybackThemeActivity.class, null));
        } else if (this.itemClickListener != null && !PlaybackService.isPlaying()) {
            this.itemClickListener.onItemClick(v, trackInfo, pos);
        }
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder holder, Object itemData, int pos) {
        int visibility = 0;
        TrackOnlineDragAdapter$TypedViewHolder typedHolder = (TrackOnlineDragAdapter$TypedViewHolder) holder;
        TrackInfo trackInfo = (TrackInfo) itemData;
        String trackTitle = trackInfo.title;
        typedHolder.title.setText(trackTitle);
        typedHolder.title.setSelected(true);
        if (this.itemClickListener != null) {
            // Set only when a listener exists; the click listener gets the holder, track and
            // position of this binding.
            typedHolder.actionButton.setOnClickListener(new ActionClickListener(typedHolder, this.itemClickListener, trackInfo, pos));
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        typedHolder.playingIndicator.setVisibility(PlaybackService.isCurrentlyPlaying(trackInfo) ? 0 : 8);
        try {
            // NumberFormat adds locale grouping, for example 12345 becomes 12,345 in an English
            // locale. An exception in any of these three lines skips the ones after it but not the
            // cover load below.
            typedHolder.totalPlay.setText(NumberFormat.getInstance().format(trackInfo.playCount));
            typedHolder.totalLike.setText(NumberFormat.getInstance().format(trackInfo.likeCount));
            typedHolder.totalDuration.setText(AppUtils.formatDuration(Long.valueOf(trackInfo.duration).longValue()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Drawable placeholder = AppUtils.getPlaceholderDrawable(this.context);
        // The same drawable is shown while loading and on failure; the image is scaled to
        // coverSize by coverSize and center cropped into mCover.
        Picasso.with(this.context).load(trackInfo.artworkUrl).resize(this.coverSize, this.coverSize).centerCrop().placeholder(placeholder).error(placeholder).into(typedHolder.mCover);
        ImageView handleView = typedHolder.handleView;
        // The handle is GONE unless drag mode is on; the touch listener is attached either way.
        if (!this.dragHandleEnabled) {
            visibility = 8;
        }
        handleView.setVisibility(visibility);
        typedHolder.handleView.setOnTouchListener(new TrackDragTouchListener(this, typedHolder));
    }

    @Override
    public final void onItemDismiss(int position) {
    }

    @Override
    public final boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two positions in the backing list and reports the move, so data and screen
        // stay in the same order; returning true accepts the move.
        Collections.swap(this.items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return 2130903148;
    }

    public final void setDragHandleEnabled(boolean dragHandleEnabled) {
        this.dragHandleEnabled = dragHandleEnabled;
        // Rebinds every row so each handle's visibility follows the new flag.
        notifyDataSetChanged();
    }
}
