/*
 * View holder for one track row in DetailAdapter, exposing its title, artist, action button,
 * now-playing marker and divider.
 */
package com.lanletor.media.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

public class DetailAdapter$TrackHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.item_title)
    public TextView title;

    @BindView(R.id.item_artist)
    public TextView artist;

    @BindView(R.id.item_btn_action)
    public ImageButton mBtnAction;

    @BindView(R.id.view_item_playing)
    public View mViewPlaying;

    @BindView(R.id.divider)
    public View divider;

    public DetailAdapter$TrackHolder(DetailAdapter adapter, View v) {
        super(v);
        // Fills the bound fields from v, so v must contain every bound id or binding fails.
        ButterKnife.bind(this, v);
    }
}
