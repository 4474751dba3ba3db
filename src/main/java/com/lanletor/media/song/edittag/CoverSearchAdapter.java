/*
 * Adapter for the cover grid, whose items are image location strings. Each row inflates
 * item_cover_search, loads its string into the cover view with Picasso, and sends clicks to
 * itemListener. A click reaches onCoverSelected through the base adapter's onItemClick, and
 * bindItem also attaches a CoverClickListener to the image.
 */
package com.lanletor.media.song.edittag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanletor.media.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseRecyclerAdapter;
import unnamed.CoverClickListener;
import unnamed.CoverItemListener;

public final class CoverSearchAdapter extends BaseRecyclerAdapter {

    /**
     * Assigned by the activity after construction; while it is null, item clicks do nothing.
     */
    CoverItemListener itemListener;


    public CoverSearchAdapter(Context context, List data) {
        super(context, data);
    }

    public static CoverItemListener getItemListener(CoverSearchAdapter adapter) {
        return adapter.itemListener;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_cover_search;
    }

    @Override
    protected final RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new CoverSearchAdapter$TypedViewHolder(this, view);
    }

    @Override
    protected final void onItemClick(RecyclerView.ViewHolder holder, View itemView, Object item, int position) {
        // Items must be Strings; any other type throws ClassCastException here and in bindItem.
        String model = (String) item;
        if (itemListener != null) {
            itemListener.onCoverSelected(model);
        }
    }

    @Override
    protected final void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        CoverSearchAdapter$TypedViewHolder typedHolder = (CoverSearchAdapter$TypedViewHolder) holder;
        String model = (String) item;
        // fit with centerInside scales the image to fit the view while keeping its aspect ratio,
        // and the placeholder shows until loading ends.
        Picasso.with(typedHolder.adapter.context).load(model).fit()
                .centerInside().placeholder(AppUtils.getCoverPlaceholder(typedHolder.adapter.context)).into(typedHolder.mCover);
        // A new listener is set on each bind, so a recycled view always carries the current row's
        // string.
        typedHolder.mCover.setOnClickListener(new CoverClickListener(typedHolder, model));
    }

}
