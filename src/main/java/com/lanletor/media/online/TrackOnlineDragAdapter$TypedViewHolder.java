/*
 * Row holder for TrackOnlineDragAdapter: its constructor binds every annotated field to a child of
 * the row view, so the adapter's bindItem can use the fields directly.
 */
package com.lanletor.media.online;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TrackOnlineDragAdapter$TypedViewHolder extends RecyclerView.ViewHolder{
    /**
     * The binder in this package assigns these fields directly, so they cannot be private.
     */
    @BindView(2131624285)
    public ImageButton actionButton;
    @BindView(2131624326)
    public ImageView handleView;
    @BindView(2131624134)
    public ImageView mCover;
    @BindView(2131624309)
    public View playingIndicator;
    @BindView(2131624053)
    public TextView title;
    @BindView(2131624184)
    public TextView totalDuration;
    @BindView(2131624344)
    public TextView totalLike;
    @BindView(2131624343)
    public TextView totalPlay;

    public TrackOnlineDragAdapter$TypedViewHolder(View view) {
        super(view);
        // Fields are filled before the constructor returns; a row layout missing any bound id
        // makes this call fail.
        ButterKnife.bind(this, view);
    }
}
