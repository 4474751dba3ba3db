/*
 * Row holder for the playback cover list; it keeps its adapter and has ButterKnife fill coverImage
 * from the row's imgDisplay view as soon as it is constructed.
 */
package com.lanletor.media.playback;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

public class SongCoverAdapter$ItemHolder extends RecyclerView.ViewHolder {

    final SongCoverAdapter adapter;

    public SongCoverAdapter$ItemHolder(SongCoverAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.imgDisplay)
    protected ImageView coverImage;
}
