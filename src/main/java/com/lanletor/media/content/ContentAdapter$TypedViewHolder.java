/*
 * Holds the views of one track row. The constructor binds them with ButterKnife and then styles
 * the divider and the action button from theme resources looked up by name.
 */
package com.lanletor.media.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

import unnamed.AppUtils;

public class ContentAdapter$TypedViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.album_count)
    public TextView artist;

    @BindView(R.id.btn_action)
    public ImageButton mBtnAction;

    @BindView(R.id.selected_view)
    public View mViewPlaying;

    @BindView(R.id.divider)
    public View divider;

	public ContentAdapter$TypedViewHolder(View view) {
		super(view);
        // Binding must come first, because divider and mBtnAction are null until ButterKnife
        // assigns them.
        ButterKnife.bind(this, view);
        // set the color of the item separator
        divider.setBackgroundColor(AppUtils.getColorRes(view.getContext(), "momo_item_divider", 2131558537));
        // set button drawable
        mBtnAction.setImageDrawable(AppUtils.getDrawableRes(view.getContext(), "momo_btn_action_selector", 2130837910));
	}
}
