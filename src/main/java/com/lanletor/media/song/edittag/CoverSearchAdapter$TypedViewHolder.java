/*
 * Row holder for the cover grid that keeps a reference to its owning adapter, so bindItem can
 * reach the adapter's context, and fills mCover through ButterKnife when it is built.
 */
package com.lanletor.media.song.edittag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

public class CoverSearchAdapter$TypedViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cover)
    public ImageView mCover;

    public final CoverSearchAdapter adapter;

    CoverSearchAdapter$TypedViewHolder(CoverSearchAdapter owner, View itemView) {
        super(itemView);
        adapter = owner;
        ButterKnife.bind(this, itemView);
    }
}
