/*
 * Adapter for the online track list: it turns each TrackInfo into a row with a title, play and
 * like counts, duration, a cover image and a playing marker. BaseRecyclerAdapter drives it through
 * createViewHolder, bindItem and onItemClick. The item listener set by the activity receives both
 * row taps and action-button taps, except that tapping the track already playing opens the
 * playback screen instead. The cover size is read once from resources in the constructor and
 * reused for every row.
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
import com.lanletor.media.impl.OnItemClickListener;
import com.lanletor.media.playback.PlaybackThemeActivity;
import com.lanletor.media.song.TrackInfo;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.List;

import unnamed.TrackActionClickListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.PlaybackService;
import unnamed.TrackSelectionListener;
import unnamed.AppUtils;

public final class TrackOnlineAdater extends BaseRecyclerAdapter {
    /**
     * May be null; then row taps do nothing and no action-button listener is attached.
     */
    OnItemClickListener itemListener;
    /**
     * Pixel edge of the square cover, taken from the cover_item_ll dimension.
     */
    private int coverSize;

    public TrackOnlineAdater(Context context, List items) {
        super(context, items);
        coverSize = context.getResources().getDimensionPixelSize(R.dimen.cover_item_ll);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.online_item_adapter;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new TypedViewHolder(this,view);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder holder, View view, Object object, int position) {
        TrackInfo info = (TrackInfo) object;

        // Tapping the current track reopens the player rather than notifying the listener again.
        if (PlaybackService.isCurrentlyPlaying(info)) {
            context.startActivity(AppUtils.startActivity(context, PlaybackThemeActivity.class, null));
        } else {
            if (itemListener != null) {
                itemListener.onItemClick(view, info, position);
            }
        }
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder holder, Object object, int position) {
        TypedViewHolder container = (TypedViewHolder) holder;
        TrackInfo info = (TrackInfo) object;

        String title = info.title;

        container.title.setText(title);
        // The selected state lets a marquee ellipsis scroll, if the layout sets one.
        container.title.setSelected(true);

        if (itemListener != null) {
            container.actionButton.setOnClickListener(new TrackActionClickListener(container, itemListener, info, position));
        }

        // Highlight when playing
        boolean isCurrentTrack = PlaybackService.isCurrentlyPlaying(info);
        container.playingIndicator.setVisibility(isCurrentTrack ? View.VISIBLE : View.GONE);

        try {
            // NumberFormat uses the default locale, so 12345 plays show as 12,345 in an English
            // locale. If any of these three lines throws, the later ones are skipped and the error
            // is only printed.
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

        // Hides the divider under the last row only: with 40 tracks, position 39 hides it and
        // positions 0 to 38 show it.
        if (position == getItemCount() - 1) {
            container.divider.setVisibility(View.GONE);
        } else {
            container.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the row views. ButterKnife fills the fields in the constructor, so they are usable as
     * soon as the holder exists.
     */
    public class TypedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.total_duration)
        public TextView totalDuration;
        @BindView(R.id.total_play)
        public TextView totalPlay;
        @BindView(R.id.total_like)
        public TextView totalLike;
        @BindView(R.id.divider)
        public View divider;
        @BindView(R.id.playing)
        public View playingIndicator;
        @BindView(R.id.cover)
        public ImageView mCover;
        @BindView(R.id.btn_action)
        public ImageButton actionButton;

        public TypedViewHolder(TrackOnlineAdater trackOnlineAdater, View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
