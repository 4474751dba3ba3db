/*
 * Adapts a list of AppnextAdItem ads to RecyclerView rows through BaseRecyclerAdapter. Each row
 * uses the li_campaign_item layout whatever its item type. createViewHolder wraps each row in a
 * TypedItemHolder, whose views ButterKnife binds in its constructor. bindItem and onItemClick cast
 * the holder and the item back to these types, so the list must hold only AppnextAdItem objects.
 */
package com.lanletor.media.ads;

import adcore.AdAction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

import appnext.AppnextAdItem;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.AppUtils;

public final class CampaignAdapter extends BaseRecyclerAdapter {

    public CampaignAdapter(Context context, List<AppnextAdItem> items) {
        super(context, items);
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new TypedItemHolder(view);
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder vh, Object obj, int position) {
        TypedItemHolder holder = (TypedItemHolder) vh;
        final AppnextAdItem item = (AppnextAdItem) obj;

        holder.campaignTitle.setText(null);
        holder.campaignDesc.setText(null);
        holder.totalDownload.setText(null);
        AppUtils.loadImage(holder.campaignIcon, (String) null);

        ((AdAction) null).execute(context, holder.downloadBtn, holder.root);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder holder, View view, Object obj, int position) {
        AppnextAdItem item = (AppnextAdItem) obj;
        ((AdAction) null).execute(context, view);
    }

    @Override
    public final int getItemLayoutId(int itemType) {
        return R.layout.li_campaign_item;
    }

    /**
     * Static, so a holder keeps no reference to the adapter that created it.
     */
    public static class TypedItemHolder extends RecyclerView.ViewHolder {

        /**
         * root and downloadBtn are package-private, which is enough for the adapter and the
         * generated binder, since both are in the same package.
         */
        @BindView(R.id.container)
        View root;

        @BindView(R.id.campaign_icon)
        public ImageView campaignIcon;

        @BindView(R.id.campaign_title)
        public TextView campaignTitle;

        @BindView(R.id.campaign_desc)
        public TextView campaignDesc;

        @BindView(R.id.campaign_download)
        public TextView totalDownload;

        @BindView(R.id.btn_download)
        TextView downloadBtn;

        /**
         * Views are bound at construction, so the fields are set before bindItem first reads them.
         */
        public TypedItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
