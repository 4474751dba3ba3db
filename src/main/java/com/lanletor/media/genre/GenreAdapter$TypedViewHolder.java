/*
 * Row holder for GenreAdapter that exposes the cover, title, subtitle, background layer and listen
 * button, filled by ButterKnife in the constructor.
 */
package com.lanletor.media.genre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;

public class GenreAdapter$TypedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cover)
    ImageView mCover;
    @BindView(R.id.title)
    CustomTextView mTitle;
    @BindView(R.id.sub_title)
    CustomTextView mSubTitle;
    @BindView(R.id.bg)
    View mBGLayer;
    @BindView(R.id.listenall_btn)
    View mListenBtn;
    /**
     * Back reference that lets bindItem read the adapter's image sizes through the holder.
     */
    final GenreAdapter adapter;

    GenreAdapter$TypedViewHolder(GenreAdapter genreAdapter, View view) {
        super(view);
        adapter = genreAdapter;
        // Must run after super(view) so the @BindView fields are filled from this row's view.
        ButterKnife.bind(this, view);
    }
}
