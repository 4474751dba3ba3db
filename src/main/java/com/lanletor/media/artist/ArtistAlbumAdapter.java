/*
 * RecyclerView adapter that lists an artist's albums, all using a single row layout. Binding a row
 * sets the title with a marquee and a formatted song count. It then loads the cover from a local
 * file path with a placeholder and attaches a long-click listener for that album. A tap opens the
 * album through Album.openAlbum unless WindowUtils.isDoubleClick reports true.
 */
package com.lanletor.media.artist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.album.Album;

import java.util.List;

import unnamed.AlbumLongClickListener2;
import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.WindowUtils;

public final class ArtistAlbumAdapter extends BaseRecyclerAdapter<Album, RecyclerView.ViewHolder> {


    public ArtistAlbumAdapter(Context context, List<Album> items) {
        super(context, items);
    }

    @Override
    public final int getItemLayoutId(int i) {
        // Every position uses the same row layout.
        return 2130903127;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return new ArtistAlbumAdapter$TypedViewHolder(this, view);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder viewHolder, View view, Album album, int i) {
        if (!WindowUtils.isDoubleClick()) {
            // Runs only when isDoubleClick returns false.
            album.openAlbum(context);
        }
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder viewHolder, Album album, int i) {
        ArtistAlbumAdapter$TypedViewHolder holder = ((ArtistAlbumAdapter$TypedViewHolder) viewHolder);


        holder.title.setText(album.title);
        holder.title.invokeMarquee();
        // The subtitle uses the same format string as the artist list, but it is filled with the
        // album's song count.
        holder.subtitle.setText(context.getString(2131165649, String.valueOf(album.numSongs)));

        AppUtils.loadImage("file://" + album.artPath, holder.cover, holder.footer,
                AppUtils.getPlaceholder(holder.cover.getContext(), "ph_album", 2130837945));

        // The listener is replaced on each bind so that a recycled row acts on its current album.
        holder.itemView.setOnLongClickListener(new AlbumLongClickListener2(this, album));


    }
}
