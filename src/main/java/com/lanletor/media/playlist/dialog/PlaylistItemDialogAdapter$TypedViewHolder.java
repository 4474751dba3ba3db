/*
 * Holds the title view of one playlist row for the dialog adapter. The constructor binds mTitle
 * with ButterKnife when the holder is created, so it is ready when bindItem sets the playlist
 * name.
 */
package com.lanletor.media.playlist.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PlaylistItemDialogAdapter$TypedViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131624053)
    public TextView mTitle;

    public PlaylistItemDialogAdapter$TypedViewHolder(PlaylistItemDialogAdapter adapter, View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
