/*
 * Holds the views of one track row; the constructor passes the row view to ViewHolder and then
 * lets ButterKnife fill the annotated fields.
 */
package com.lanletor.media.core.lyric.search;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;

public class LyricSearchNativeAdapter$TypedViewHolder extends ViewHolder {
    @BindView(R.id.momo_song_title)
    public CustomTextView mTitle;
    @BindView(R.id.momo_song_artist)
    public CustomTextView mSubTitle;
    @BindView(R.id.playing_layout)
    public View playingView;
    @BindView(R.id.actionButton)
    public View actionBtn;
    @BindView(R.id.divider)
    public View divider;

    /**
     * Package-private, so only classes in this package, such as the adapter, create these holders.
     */
    LyricSearchNativeAdapter$TypedViewHolder(LyricSearchNativeAdapter adapter, View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
