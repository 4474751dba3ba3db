/*
 * Lists songs on top of TrackListAdapter, inflating item_song rows in onCreateViewHolder. For each
 * row, bindItem writes title and artist, attaches an ActionClickListener, loads the cover, shows
 * the playing marker only for the track PlaybackService is playing, and hides the divider on the
 * last row. Clicks routed through bindItemView reach the optional SongItemListener.
 */
package com.lanletor.media.song;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.R;

import java.util.List;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.MediaItem;
import unnamed.PlaybackService;
import unnamed.SongItemListener;
import unnamed.TrackListAdapter;

/**
 * Song list adapter
 */
public class SongListAdapter extends TrackListAdapter {

    /**
     * Optional; while it is null, item clicks are ignored.
     */
    private SongItemListener listener;

    public SongListAdapter(Context context, List items) {
        super(context, items);
    }

    protected SongListAdapter$ItemHolder createHolder(View itemView) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return createHolder(itemView);
    }

    public SongListAdapter$ItemHolder inflateHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on item_song's root are not applied
        // as layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, null);
        return new SongListAdapter$ItemHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, View view, MediaItem media, int position){
        dispatchClick((SongListAdapter$ItemHolder) holder, view, (TrackInfo) media, position);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, MediaItem media, int position) {
        bindItem((SongListAdapter$ItemHolder) holder, (TrackInfo) media, position);
    }

    public void setListener(SongItemListener listener) {
        this.listener = listener;
    }

    protected void dispatchClick(SongListAdapter$ItemHolder holder, View view, TrackInfo track, int position) {
        if (listener != null) {
            listener.onItemClick(track, position);
        }
    }

    protected void bindItem(SongListAdapter$ItemHolder holder, TrackInfo track, int position) {
        holder.title.setText(track.getTitle());
        holder.title.setSelected(true); // For marquee running

        holder.artist.setText(track.getArtist());
        holder.artist.setSelected(true);

        // Action button for item
        holder.mBtnAction.setOnClickListener(new ActionClickListener(this, track, position));

        // Load image
        AppUtils.load(track.getAlbumArt(), holder.albumArt);

        // Is playing?
        updatePlayingIndicator(holder.mViewPlaying, track);

        // Divider
        updateDividerVisibility(holder.divider, position);
    }

    private void updateDividerVisibility(View view, int position) {
        try {
            // With 5 items maxCount is 4, so only the row at position 4 hides its divider; with no
            // items it is -1 and matches no row. Errors are printed and leave the visibility
            // unchanged.
            int maxCount = getItems().size() - 1;
            if (maxCount == position) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePlayingIndicator(View playingView, TrackInfo track) {
        // The marker shows only when there is a current track with the same id and a media player
        // that is playing; each null check comes before the call it guards, and a paused current
        // track hides the marker.
        if (PlaybackService.getCurrentTrack() != null && PlaybackService.getCurrentTrack().getId().equals(track.getId())
                && PlaybackService.getMediaPlayer() != null && PlaybackService.getMediaPlayer().isPlaying()) {
            playingView.setVisibility(View.VISIBLE);
        } else {
            playingView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_song;
    }

}
