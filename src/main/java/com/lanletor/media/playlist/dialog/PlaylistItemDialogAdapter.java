/*
 * Lists playlists in a RecyclerView. Every row uses list_item_playlist with a TypedViewHolder that
 * shows the playlist's name, and a click hands the row's playlist to the listener. Items must be
 * PlaylistListItem objects, because both bindItem and onItemClick cast to that type.
 */
package com.lanletor.media.playlist.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.R;
import com.lanletor.media.impl.OnPlaylistItemListener;
import com.lanletor.media.playlist.PlaylistListItem;

import java.util.List;

import unnamed.BaseRecyclerAdapter;

public final class PlaylistItemDialogAdapter extends BaseRecyclerAdapter {

    /**
     * Optional; while it is null, row clicks do nothing.
     */
    public OnPlaylistItemListener listener;

    public PlaylistItemDialogAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.list_item_playlist;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new PlaylistItemDialogAdapter$TypedViewHolder(this, view);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder viewHolder, View itemView, Object item, int position) {
        PlaylistListItem data = (PlaylistListItem) item;
        if (listener != null) {
            // The listener gets the inner playlist, not the PlaylistListItem wrapper.
            listener.onClick(data.playlist);
        }
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        PlaylistItemDialogAdapter$TypedViewHolder viewHolder = (PlaylistItemDialogAdapter$TypedViewHolder) holder;
        final String title = ((PlaylistListItem) item).playlist.name;
        viewHolder.mTitle.setText(title);
    }
}
