/*
 * Lists tracks with a checkbox on each row for choosing which ones to add to a playlist. A boolean
 * array indexed by adapter position holds the checked state of each row. bindItem copies that
 * state into the checkbox and gives the row container a TrackCheckClickListener built from the
 * adapter, position, holder and track. The static getters let outside classes reach the array and
 * the TrackSelectionListener. setAllChecked changes only the array, so callers must call
 * notifyDataSetChanged to redraw the rows.
 */
package com.lanletor.media.playlist.addtrack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.song.TrackInfo;

import java.util.Arrays;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.TrackCheckClickListener;
import unnamed.TrackSelectionListener;

public final class AddTrackAdapter extends BaseRecyclerAdapter {
    /**
     * Its length is set once, from getItemCount() when the adapter is constructed.
     */
    public boolean[] checkedStates = null;
    /**
     * Nothing in this class sets the listener; the owning activity assigns it directly.
     */
    TrackSelectionListener listener;

    public AddTrackAdapter(Context context, List list) {
        super(context, list);
        this.checkedStates = new boolean[getItemCount()];
    }

    public static boolean[] getCheckedStates(AddTrackAdapter adapter) {
        return adapter.checkedStates;
    }

    public static TrackSelectionListener getListener(AddTrackAdapter adapter) {
        return adapter.listener;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new AddTrackAdapter$ItemHolder(view);
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder rawHolder, Object rowItem, final int position) {
        AddTrackAdapter$ItemHolder holder = (AddTrackAdapter$ItemHolder) rawHolder;
        TrackInfo item = (TrackInfo) rowItem;
        AppUtils.loadArtwork(holder.mArtwork, item.getArtwork(), AppUtils.getDefaultArtwork(context));

        holder.trackTitle.setText(item.title);
        // Marks the title as selected, which a TextView needs for marquee scrolling if its layout
        // uses that.
        holder.trackTitle.setSelected(true);

        holder.trackArtist.setText(item.artist);

        // The checkbox is always set from the array, never left as it was, because a recycled
        // holder still shows the previous row's check.
        if (checkedStates != null)
            holder.trackCheck.setChecked(checkedStates[position]);

        // A new listener is made on each bind so that it captures this row's position and track,
        // replacing whatever a recycled holder had.
        holder.container.setOnClickListener(new TrackCheckClickListener(this, position, holder, item));

        // With 5 items, position 4 hides its divider and positions 0 to 3 show it. The VISIBLE
        // branch is needed because a recycled holder may come from the last row.
        try {
            //Hide last divider
            if (this.items.size() - 1 == position) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * Only the state array changes here; rows show it only after the caller calls
     * notifyDataSetChanged, as the activity does.
     */
    public final void setAllChecked(boolean checked) {
        if (checkedStates != null) {
            Arrays.fill(checkedStates, checked);
        }
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return 2130903149;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This override inflates the layout and builds the holder itself, so it does not go
        // through createViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), null);
        AddTrackAdapter$ItemHolder vh = new AddTrackAdapter$ItemHolder(view);
        return vh;
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder holder, View view, Object tagedItem, int position) {
    }
}
