/*
 * Row holder for the song list; its constructor has ButterKnife assign the six annotated views
 * from the row, so they are usable as soon as the holder exists.
 */
package com.lanletor.media.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

public class SongListAdapter$ItemHolder extends RecyclerView.ViewHolder {

    public SongListAdapter$ItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.song_title)protected TextView title;
    /**
     * Holds the artist name although it is bound to the song_total id.
     */
    @BindView(R.id.song_total)protected TextView artist;
    @BindView(R.id.albumArt)protected ImageView albumArt;
    @BindView(R.id.divider)protected View divider;
    @BindView(R.id.playing)protected View mViewPlaying;

    @BindView(R.id.btn_action)protected ImageButton mBtnAction;
}
