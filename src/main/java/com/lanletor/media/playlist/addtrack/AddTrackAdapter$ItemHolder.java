/*
 * Holds the views of one track row and applies the theme once, when the holder is created, so
 * later binds only fill in per-track data and the checked state.
 */
package com.lanletor.media.playlist.addtrack;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.widgets.CustomTextView;

import unnamed.AppUtils;
import unnamed.WindowUtils;

public class AddTrackAdapter$ItemHolder extends RecyclerView.ViewHolder {
    @BindView(2131624098)
    public View container;
    @BindView(2131624122)
    public View divider;
    @BindView(2131624134)
    public ImageView mArtwork;
    @BindView(2131624113)
    public CustomTextView trackArtist;
    @BindView(2131624345)
    public AppCompatCheckBox trackCheck;
    @BindView(2131624053)
    public CustomTextView trackTitle;

    public AddTrackAdapter$ItemHolder(View view) {
        super(view);
        // Binding must come before the theming below, because trackCheck, container and divider
        // are only set once ButterKnife.bind has run.
        ButterKnife.bind(this, view);
        Context context = view.getContext();
        WindowUtils.tintCheckBoxes(context, this.trackCheck);
        // The row background and the divider color are each looked up by a theme name together
        // with a resource id, through AppUtils.
        WindowUtils.setBackgroundCompat(this.container, AppUtils.getThemeDrawable(context, "momo_item_selector", 2130837919));
        this.divider.setBackgroundColor(AppUtils.getThemeColor(context, "momo_item_divider", 2131558537));
    }
}
