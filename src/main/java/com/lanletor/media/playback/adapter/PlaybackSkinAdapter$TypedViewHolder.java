/*
 * Holds one skin row's selection marker, preview image and price label, which ButterKnife fills
 * from the row view when the holder is built. The adapter argument is accepted but never stored.
 */
package com.lanletor.media.playback.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PlaybackSkinAdapter$TypedViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131624339)
    public View selectedItem;
    @BindView(2131624338)
    public ImageView skinPreview;
    @BindView(2131624340)
    public TextView price;

    public PlaybackSkinAdapter$TypedViewHolder(PlaybackSkinAdapter adapter, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
