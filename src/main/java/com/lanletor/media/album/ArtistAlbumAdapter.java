/*
 * Shows albums as RecyclerView rows through BaseRecyclerAdapter. bindItem gives the title a
 * marquee and builds the subtitle from numSongs. It loads cover art from the album's file path
 * into cover, passing footer and a placeholder, then sets a long-click listener bound to that
 * album. A tap opens the album unless WindowUtils reports a double click.
 */
package com.lanletor.media.album;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;
import com.lanletor.media.widgets.img.SquareImageView;

import java.util.List;

import unnamed.AlbumLongClickListener;
import unnamed.BaseRecyclerAdapter;
import unnamed.AppUtils;
import unnamed.WindowUtils;

/**
 * One item_album_header row per item. Items must be Album instances or the cast in
 * bindItem fails.
 */
public final class ArtistAlbumAdapter extends BaseRecyclerAdapter {

    public ArtistAlbumAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public final int getItemLayoutId(int itemType) {
        return R.layout.item_album_header;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new TypedViewHolder(view);
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder vh, Object obj, int position) {
        TypedViewHolder holder = (TypedViewHolder) vh;
        Album album = (Album) obj;
        String title = album.title;
        holder.title.setText(title);
        holder.title.invokeMarquee();

        // numSongs is passed as a string argument to the track_count format; for 12 songs that
        // argument is "12".
        String trackCount = context.getString(R.string.track_count, String.valueOf(album.numSongs));
        holder.subtitle.setText(trackCount);

        String artUri = "file://" + album.artPath;
        AppUtils.loadImage(artUri, holder.cover, holder.footer, R.drawable.ph_album);

        // A new listener is set on every bind, so a recycled row's long click acts on the album it
        // shows now and not on an earlier one.
        holder.itemView.setOnLongClickListener(new AlbumLongClickListener(this, album));
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder holder, View view, Object obj, int postions) {
        Album album = (Album) obj;
        // A second tap within WindowUtils.isDoubleClick's window does nothing.
        if (!WindowUtils.isDoubleClick()) {
            album.openAlbum(context);
        }
    }

    /**
     * An inner class, not static, so each holder keeps a reference to its ArtistAlbumAdapter.
     */
    public class TypedViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public CustomTextView title;

        @BindView(R.id.sub_title)
        public CustomTextView subtitle;

        @BindView(R.id.cover)
        public SquareImageView cover;

        @BindView(R.id.footer)
        public View footer;


        /**
         * Views are bound in the constructor, so the fields are set before bindItem reads them.
         */
        TypedViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
