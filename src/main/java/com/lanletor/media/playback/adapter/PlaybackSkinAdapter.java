/*
 * Shows playback skins in a RecyclerView list, one row per IdTitlePair. Each item's id is used as
 * the preview image resource and its title as the purchase key. Each row marks the skin whose
 * position matches the stored playback_skin preference. A paid skin hides its price once bought
 * and otherwise shows a price from the billing processor of the current
 * ChooseSkinPlaybackActivity. Clicks go to itemClickListener with the item and its position.
 */
package com.lanletor.media.playback.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.anjlab.android.iab.v3.SkuDetails;
import com.lanletor.media.playback.ChooseSkinPlaybackActivity;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.IdTitlePair;
import unnamed.ItemChangeCallback;

public final class PlaybackSkinAdapter extends BaseRecyclerAdapter {
    private SharedPreferences preferences;
    public ItemChangeCallback itemClickListener;

    public PlaybackSkinAdapter(Context context, List items) {
        super(context, items);
        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        } catch (Exception ex) {
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return 2130903144;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new PlaybackSkinAdapter$TypedViewHolder(this, view);
    }

    @Override
    protected void onItemClick(RecyclerView.ViewHolder holder, View view, Object item, int position) {
        // Items are treated as IdTitlePair. With a null itemClickListener a click does nothing.
        IdTitlePair idTitlePair = (IdTitlePair) item;
        if (itemClickListener != null) {
            itemClickListener.onItemChanged(idTitlePair, position);
        }
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        PlaybackSkinAdapter$TypedViewHolder viewHolder = (PlaybackSkinAdapter$TypedViewHolder) holder;
        IdTitlePair idTitlePair = (IdTitlePair) item;
        viewHolder.skinPreview.setImageResource(idTitlePair.id);
        // Selection is matched by position, not id: with no stored value the default 0 marks only
        // the first row.
        int selectedSkin = preferences.getInt("playback_skin", 0);
        viewHolder.selectedItem.setVisibility(position == selectedSkin ? View.VISIBLE : View.GONE);
        // A skin counts as paid only when the activity instance exists and its title is not
        // exactly "free". With no activity, every row takes the last branch and hides its price.
        final boolean isPaidItem = ChooseSkinPlaybackActivity.getInstance() != null
                && !TextUtils.equals("free", idTitlePair.title);
        if (isPaidItem && ChooseSkinPlaybackActivity.getInstance()
                .billingProcessor.isPurchased(idTitlePair.title)) {
            viewHolder.price.setVisibility(View.GONE);
        } else if (isPaidItem) {
            viewHolder.price.setVisibility(View.VISIBLE);
            try {
                // The price falls back to $0.99 when there are no listing details, when their
                // price text is empty, or when the lookup throws.
                String defaultPrice = "$0.99";
                SkuDetails skuDetails = ChooseSkinPlaybackActivity.getInstance()
                        .billingProcessor.getPurchaseListingDetails(idTitlePair.title);
                if (skuDetails != null) {
                    defaultPrice = TextUtils.isEmpty(skuDetails.priceText) ? "$0.99" : skuDetails.priceText;
                }
                viewHolder.price.setText(defaultPrice);
            } catch (Exception e) {
                e.printStackTrace();
                viewHolder.price.setText("$0.99");
            }
        } else viewHolder.price.setVisibility(View.GONE);
    }
}
