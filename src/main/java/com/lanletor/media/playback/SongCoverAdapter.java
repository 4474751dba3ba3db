/*
 * Shows playback tracks as square album-art tiles on top of TrackListAdapter. The base class calls
 * createViewHolder, bindItemView and bindItem, and this class forwards each to a typed method
 * after casting the holder to SongCoverAdapter$ItemHolder and the media to TrackInfo. Each tile's
 * image is sized to the width given at construction and loaded through AppUtils.load. Recycling
 * empties the bitmap so a reused holder does not show an old cover.
 */
package com.lanletor.media.playback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;

import java.util.List;

import unnamed.AppUtils;
import unnamed.MediaItem;
import unnamed.TrackListAdapter;

/**
 * Adapter for Song list in playback
 */
public class SongCoverAdapter extends TrackListAdapter {

    /**
     * Side length applied to both the width and the height of every cover image.
     */
    private int coverSize;

    public SongCoverAdapter(Context context, List<TrackInfo> items, int width) {
        super(context, items);
        coverSize = width;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, View view, MediaItem media, int position) {
        onBindItemView((SongCoverAdapter$ItemHolder) holder, view, (TrackInfo) media, position);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, MediaItem media, int position) {
        bindCoverImage((SongCoverAdapter$ItemHolder) holder, (TrackInfo) media, position);
    }

    public void clearCoverImage(SongCoverAdapter$ItemHolder itemHolder) {

        // The base recycling logic runs first; a failure while emptying the image is only printed,
        // not rethrown.
        super.onViewRecycled(itemHolder);
        try {
            itemHolder.coverImage.setImageBitmap(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void onBindItemView(SongCoverAdapter$ItemHolder holder, View view, TrackInfo track, int position) {
    }

    protected void bindCoverImage(SongCoverAdapter$ItemHolder holder, TrackInfo track, int position) {

        final ImageView imageDisplay = holder.coverImage;

        // Both sides get coverSize, so a width of 300 gives a 300 by 300 tile.
        imageDisplay.getLayoutParams().width = coverSize;
        imageDisplay.getLayoutParams().height = coverSize;

        AppUtils.load(track.getAlbumArt(), imageDisplay);

    }

    @Override
    public int getItemLayout() {
        return R.layout.item_song_cover_playback;
    }

    protected SongCoverAdapter$ItemHolder createHolder(View itemView) {
        return new SongCoverAdapter$ItemHolder(this, itemView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        clearCoverImage((SongCoverAdapter$ItemHolder) holder);
    }
}
