/*
 * RecyclerView adapter that shows a list of artists, all using one row layout. Each bound row
 * shows the artist name with a marquee, a formatted album count and a long-click listener. The
 * cover is fetched only when the app setting allows it. A tap starts the artist screen through
 * AppUtils.createArtistIntent unless WindowUtils.isDoubleClick reports true.
 */
package com.lanletor.media.artist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import unnamed.AppSettings3;
import unnamed.AppUtils;
import unnamed.ArtistCoverLoadCallback;
import unnamed.ArtistLongClickListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.WindowUtils;

public final class ArtistAdapter extends BaseRecyclerAdapter<Artist, RecyclerView.ViewHolder> {


    public ArtistAdapter(Context context, List<Artist> items) {
        super(context, items);
    }

    @Override
    public final int getItemLayoutId(int i) {
        // The same layout is returned for every view type, so the position argument is ignored.
        return 2130903129;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int i) {
        // The holder binds its own views in its constructor, so bindItem can cast to this type and
        // use the fields directly.
        return new ArtistAdapter$TypedViewHolder(view);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder viewHolder, View view, Artist artist, int i) {
        if (!WindowUtils.isDoubleClick()) {
            // Runs only when isDoubleClick returns false.
            context.startActivity(AppUtils.createArtistIntent(context, artist));
        }
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder viewHolder, Artist artist, int i) {
        ArtistAdapter$TypedViewHolder holder = ((ArtistAdapter$TypedViewHolder) viewHolder);

        holder.title.setText(artist.name);
        holder.title.invokeMarquee();
        // The album count goes into a format string as text, for example "12" for a count of 12.
        // The placeholder artist's count of -1 would show as "-1".
        holder.subtitle.setText(context.getString(2131165649, String.valueOf(artist.albumCount)));

        // A new listener is set on each bind. A recycled row therefore always acts on the artist
        // it currently shows.
        holder.itemView.setOnLongClickListener(new ArtistLongClickListener(this, artist));
        // Covers are only fetched when the setting allows it
        if (AppSettings3.getInstance(this.context).isAutoDownloadCover()) {
            AppUtils.loadArtistCover(artist, new ArtistCoverLoadCallback(this, holder));
        }

    }
}
