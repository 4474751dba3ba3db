/*
 * Adapter for the playback queue that fills each row from a TrackInfo and lets rows be reordered
 * by dragging. Each move swaps two entries in items and passes the whole list, along with the
 * playing track's adjusted index, to PlaybackService.setPlaylistAt. Tapping a row posts a
 * SeekToTrackRunnable after 300 ms on the adapter's Handler. dragListener is public and also read
 * through getDragListener.
 */
package com.lanletor.media.playback;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.drv.ItemTouchHelperAdapter;
import com.lanletor.media.widgets.drv.OnStartDragListener;

import java.util.Collections;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.ItemTouchListener;
import unnamed.PlaybackService;
import unnamed.SeekToTrackRunnable;

public final class QueueDragViewAdapter extends BaseRecyclerAdapter implements ItemTouchHelperAdapter {
    private Handler handler;

    public OnStartDragListener dragListener;

    public QueueDragViewAdapter(final Context context, final List list) {
        super(context, list);
        this.handler = new Handler();
    }

    public static OnStartDragListener getDragListener(final QueueDragViewAdapter adapter) {
        return adapter.dragListener;
    }

    @Override
    public final void bindItem(final RecyclerView.ViewHolder viewHolder, final Object o,
                                  final int n) {
        final QueueDragViewAdapter$ItemHolder itemHolder = (QueueDragViewAdapter$ItemHolder) viewHolder;
        final TrackInfo trackInfo = (TrackInfo) o;
        itemHolder.title.setText(trackInfo.title);
        itemHolder.title.setSelected(true);
        itemHolder.artist.setText(trackInfo.artist);
        // Besides zero, a negative duration shows "--:--", and a null or non-numeric duration
        // makes parseLong throw, so the catch shows "--:--" too.
        try {
            // A zero duration shows "--:--".
            itemHolder.totalDuration.
                    setText(Long.parseLong(trackInfo.duration) > 0 ?
                            AppUtils.formatDuration(Long.valueOf(trackInfo.duration)) : "--:--");
        } catch (Exception ex) {
            ex.printStackTrace();
            itemHolder.totalDuration.setText("--:--");
        }
        // The touch listener is set on every bind because holders are reused for other items.
        itemHolder.handleView.setOnTouchListener(new ItemTouchListener(this, itemHolder));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View view, int n) {
        return new QueueDragViewAdapter$ItemHolder(view);
    }

    @Override
    public final int getItemLayoutId(final int n) {
        return 2130903139;
    }

    @Override
    public final void onItemDismiss(int position) {
        //doNothing
    }

    @Override
    public final boolean onItemMove(final int fromPosition, final int toPosition) {
        notifyItemMoved(fromPosition, toPosition);
        // swap exchanges only the two entries; for neighbouring positions this is the same as a
        // move.
        Collections.swap(this.items, fromPosition, toPosition);
        // A move to the same position changes nothing, so the service is not updated.
        if(fromPosition!=toPosition){
            final int currentIndex = PlaybackService.getCurrentIndex();

            // Index of the playing track after the move
            int toPosition2 = toPosition;
            // If the playing track itself moved, its new index is toPosition. Otherwise, with
            // currentIndex 5: moving 4 to 5 gives 4, moving 6 to 5 gives 6, and moving 1 to 2
            // keeps 5.
            if (fromPosition != currentIndex) {
                if (fromPosition < currentIndex && toPosition >= currentIndex) {
                    toPosition2 = currentIndex - 1;
                } else if (fromPosition > currentIndex && toPosition <= currentIndex) {
                    toPosition2 = currentIndex + 1;
                } else {
                    toPosition2 = currentIndex;
                }
            }
            PlaybackService.setPlaylistAt(this.items, toPosition2);
        }
        // Returning true accepts every move.
        return true;
    }

    @Override
    public final void onItemClick(final RecyclerView.ViewHolder viewHolder, final View view, final Object o, final int n) {
        // The tapped track is captured now, and the runnable built with this adapter runs 300 ms
        // later.
        this.handler.postDelayed(new SeekToTrackRunnable(this, (TrackInfo) o), 300L);
    }
}
