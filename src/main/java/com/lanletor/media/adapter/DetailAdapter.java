/*
 * Adapts a list of TrackInfo items into a RecyclerView, with a header row at position 0 followed
 * by one row per track. getItemViewType, getItemLayoutId and createViewHolder agree that type 0 is
 * the header and any other type is a track. onBindViewHolder maps adapter position p to list index
 * p - 1. Click handling goes to listener objects that receive this adapter and reach its fields
 * through the static accessors.
 */
package com.lanletor.media.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.R;
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.song.TrackInfo;

import java.util.List;
import java.util.Random;

import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.DetailRandomPlayClickListener;
import unnamed.DetailItemViewHolder;
import unnamed.MusicPlayer;
import unnamed.PlaybackService;
import unnamed.TrackItemClickListener;
import unnamed.TrackActionClickListener;

public final class DetailAdapter extends BaseRecyclerAdapter {


    public OnItemClickListener itemClickListener ;

    private Random random = new Random();
    /**
     * Created once per adapter from the constructor's context.
     */
    private MusicPlayer mediaHelper;

    public DetailAdapter(Context context, List list) {
        super(context, list);
        mediaHelper = new MusicPlayer(context);
    }

    // Accessors used by the item click listeners
    public static Random getRandom(DetailAdapter adapter) {
        return adapter.random;
    }

    public static OnItemClickListener getItemClickListener(DetailAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static MusicPlayer getMediaHelper(DetailAdapter adapter) {
        return adapter.mediaHelper;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Type 0, which getItemViewType returns only for position 0, gets the header layout.
        return viewType == 0 ?
                R.layout.detail_play_layout : R.layout.track_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {

        final RecyclerView.ViewHolder holder;

        if(viewType == 0){
            holder = new DetailItemViewHolder(this, v);
        } else {
            holder = new DetailAdapter$TrackHolder(this, v);
        }

        return holder;
    }

    @Override
    protected void onItemClick(RecyclerView.ViewHolder holder, View v, Object item, int pos) {

    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item, int pos) {

    }

    // One extra row for the header at position 0
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof DetailItemViewHolder) {
            DetailItemViewHolder detailItemViewHolder = (DetailItemViewHolder)holder;
            // This binding sets only a click listener on the header row.
            detailItemViewHolder.itemView.setOnClickListener(
                    new DetailRandomPlayClickListener(this));
        }

        else if(holder instanceof DetailAdapter$TrackHolder) {
            // Example: with three tracks the count is 4, and position 3 binds index 2, the last
            // track, so its divider is hidden.
            final int pos = position - 1;
            final TrackInfo data = (TrackInfo) this.items.get(pos);
            DetailAdapter$TrackHolder trackHolder = (DetailAdapter$TrackHolder)holder;
            trackHolder.title.setText(data.title);
            trackHolder.title.setSelected(true);
            trackHolder.artist.setText(data.artist);
            trackHolder.artist.setSelected(true);
            // A new listener is created on every bind. It captures this row's track and its list
            // index, not its adapter position.
            trackHolder.itemView.setOnClickListener(
                    new TrackItemClickListener(this, data, pos));
            trackHolder.mBtnAction.setOnClickListener(
                    new TrackActionClickListener(this, data, pos));

            // An exception here stops the remaining visual updates for this row and is only
            // printed. The text and listeners set above stay in place.
            try {
                trackHolder.mViewPlaying
                        .setVisibility(
                                PlaybackService.isCurrentlyPlaying(data) ? View.VISIBLE:View.GONE);
                trackHolder.divider
                        .setVisibility(items.size() - 1 == pos ? View.GONE : View.VISIBLE);

                trackHolder.divider.setBackgroundColor(
                        AppUtils
                                .getThemeColor(context, "momo_item_divider", R.color.grey_e_color));
                trackHolder.mBtnAction.setImageDrawable(
                        AppUtils
                                .getThemeDrawable(context, "momo_btn_action_selector", R.drawable.actn_btn_selector));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
