/*
 * Holds one playlist row's views, filled by ButterKnife.bind from the annotated fields, plus the
 * owning adapter. onBindViewHolder writes the title, subtitle, covers, button visibility and
 * listeners into these views each time a row is reused.
 */
package com.lanletor.media.playlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;

public class PlaylistNativeAdapter$TypedViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so bind code can reach the adapter's context, as the divider color lookup does.
     */
    public final PlaylistNativeAdapter adapter;

    @BindView(R.id.playlist_item_cover1)
    public ImageView firstCover;
    @BindView(R.id.playlist_item_cover2)
    public ImageView secondCover;
    @BindView(R.id.playlist_item_cover3)
    public ImageView thirdCover;
    @BindView(R.id.playlist_item_title)
    public CustomTextView mTitle;
    @BindView(R.id.playlist_item_subtitle)
    public CustomTextView mSubTitle;
    @BindView(R.id.playlist_item_add_track_btn)
    public View mAddTrackButton;
    @BindView(R.id.playlist_item_listen_btn)
    public View mListenButton;
    @BindView(R.id.divider)
    public View divider;

    PlaylistNativeAdapter$TypedViewHolder(PlaylistNativeAdapter adapter, final View v) {
        super(v);
        this.adapter = adapter;
        ButterKnife.bind(this, v);
    }

}
