/*
 * Lists the tracks of a content screen in one row layout. It creates TypedViewHolder rows and
 * fills each with a title, an artist, a playing marker and a divider that is hidden on the last
 * row. Row clicks are forwarded to itemClickListener unless WindowUtils.isDoubleClick reports a
 * double click. Each action button gets a TrackActionClickListener2 for its track and position.
 * replaceTracks swaps the whole list and asks for a full redraw.
 */
package com.lanletor.media.content;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.song.TrackInfo;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.PlaybackService;
import unnamed.TrackActionClickListener2;
import unnamed.WindowUtils;

public final class ContentAdapter extends BaseRecyclerAdapter {

    /**
     * Package-private so ContentActivity can set it directly; while it is null, row clicks are
     * ignored.
     */
    OnItemClickListener itemClickListener;

	// INSTANTIATE THE ADAPTER
    public ContentAdapter(Context context, List list) {
		super(context, list);
	}

    public static OnItemClickListener getItemClickListener(ContentAdapter ad){
        return ad.itemClickListener;
    }

	@Override
    public final int getItemLayoutId(int viewType) {
        return 2130903146;
	}

	@Override
    protected final RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
		return new ContentAdapter$TypedViewHolder(v);
	}

	@Override
    protected final void onItemClick(RecyclerView.ViewHolder vh, View v, Object item, int position) {
		final TrackInfo track = (TrackInfo) item;
        // Clicks for which WindowUtils.isDoubleClick returns true are dropped before they reach
        // the listener.
        if (!WindowUtils.isDoubleClick() && itemClickListener != null){
            itemClickListener.onItemClick(v, track, position);
        }
	}

    @Override
    protected final void bindItem(RecyclerView.ViewHolder vh, Object item, int position) {
        ContentAdapter$TypedViewHolder misVH = (ContentAdapter$TypedViewHolder) vh;
        TrackInfo track = (TrackInfo) item;
        // bind our data set
        misVH.title.setText(track.title);
        // Selecting the TextView lets a marquee-ellipsized title scroll.
        misVH.title.setSelected(true);
        misVH.artist.setText(track.artist);
        misVH.artist.setSelected(true);
        // The playing marker is checked on every bind, so a refresh updates it for rows that are
        // already on screen.
        misVH.mViewPlaying.setVisibility(PlaybackService.isCurrentlyPlaying(track) ? View.VISIBLE : View.GONE);
		// below we handle visibility of line separator
        try {
            // Only the final row hides its divider: with 5 items, position 4 gets GONE and
            // positions 0 to 3 get VISIBLE.
            if ((items.size() - 1) == position){
                // we are at the bottom of the list
                misVH.divider.setVisibility(View.GONE);
            } else {
                // we are not at the end of the list
                misVH.divider.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // A new listener is attached on each bind, so a recycled row's button always refers to its
        // current track and position.
        misVH.mBtnAction.setOnClickListener(new TrackActionClickListener2(this, track, position));
    }

	public final void replaceTracks(List<TrackInfo> tracks) {
		clear();
        replaceAll(tracks);
		// A full data-set change redraws every row, since the filtered list can differ from the
		// old one anywhere.
		notifyDataSetChanged();
	}
}
