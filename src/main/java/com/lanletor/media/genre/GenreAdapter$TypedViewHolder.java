package com.lanletor.media.genre;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;

/**
 * Row holder for GenreAdapter.
 */
public class GenreAdapter$TypedViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.cover)
    ImageView mCover;
    @Bind(R.id.title)
    CustomTextView mTitle;
    @Bind(R.id.sub_title)
    CustomTextView mSubTitle;
    @Bind(R.id.bg)
    View mBGLayer;
    @Bind(R.id.listenall_btn)
    View mListenBtn;
    /**
     * Lets binding read the adapter's cover size without passing it per row.
     */
    final GenreAdapter adapter;

    GenreAdapter$TypedViewHolder(GenreAdapter genreAdapter, View view) {
        super(view);
        adapter = genreAdapter;
        // Binding runs last, once the adapter reference has been set.
        ButterKnife.bind(this, view);
    }
}
