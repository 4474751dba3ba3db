/*
 * Holds the views of one theme grid item: the constructor hands the item view to the base holder
 * and has Butter Knife fill the annotated public fields, which the adapter reads and changes while
 * binding.
 */
package com.lanletor.media.theme.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

public class ThemeItemAdapter$TypeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.theme_thumbnail)
    public ImageView thumbnail;
    @BindView(R.id.theme_price_text)
    public TextView priceText;
    @BindView(R.id.item_select)
    public View itemSelect;
    @BindView(R.id.item_new)
    public View itemNew;

    public ThemeItemAdapter$TypeHolder(ThemeItemAdapter adapter, View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
