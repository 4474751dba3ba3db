/*
 * Shows a mixed list of tracks and native ads in a RecyclerView. The public items list may hold
 * TrackInfo and ad objects in any order. getItemViewType maps each entry to type 0 or 1,
 * onCreateViewHolder inflates the matching row layout, and onBindViewHolder fills it. Track rows
 * get a click listener that carries their TrackInfo. The selection listener field is set by the
 * lyric search activity and read through getListener.
 */
package com.lanletor.media.core.lyric.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;

import java.util.List;

import unnamed.AdAsset;
import unnamed.AppUtils;
import unnamed.LyricTrackClickListener;
import unnamed.TrackSelectionListener;

public final class LyricSearchNativeAdapter extends Adapter<ViewHolder> {
    public List<Object> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private, so the activity in this package can assign it directly.
     */
    TrackSelectionListener listener;

    public LyricSearchNativeAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        // The inflater comes from the context passed in, which the search activity supplies as
        // itself.
        inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    public static TrackSelectionListener getListener(LyricSearchNativeAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 0 or 1 yields null, and getItemViewType never produces such a
        // type.
        ViewHolder viewHolder = null;
        if (viewType == 0) {
            // Rows are inflated against the parent for layout params but are not attached, because
            // RecyclerView attaches them itself.
            viewHolder = new LyricSearchNativeAdapter$TypedViewHolder(this, this.inflater.inflate(R.layout.li_lyric_track_item, viewGroup, false));
        } else if (viewType == 1) {
            viewHolder = new LyricSearchNativeAdapter$NativeAdsHolder(this, this.inflater.inflate(R.layout.native_ads_item_layout, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        LyricSearchNativeAdapter$TypedViewHolder holder;
        // Dispatches on the type recorded in the holder, so each cast below matches the holder
        // that onCreateViewHolder built.
        switch (viewHolder.getItemViewType()) {
            case 0:

                try {
                    holder = (LyricSearchNativeAdapter$TypedViewHolder) viewHolder;
                    TrackInfo item = (TrackInfo) this.items.get(position);
                    if (item != null) {
                        try {
                            holder.divider.setBackgroundColor(AppUtils.getThemedColor(this.context, "momo_item_divider", R.color.momo_recy_divider));
                            // Rows on this screen show only the title and artist, so the playing
                            // indicator and action button are hidden on every bind. This also
                            // resets any visibility left on a recycled holder.
                            holder.playingView.setVisibility(View.GONE);
                            holder.actionBtn.setVisibility(View.GONE);
                            holder.mTitle.setText(item.title);
                            holder.mSubTitle.setText(item.artist);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The listener is set outside the inner try, so a failure while filling the
                    // text still leaves the row clickable.
                    viewHolder.itemView.setOnClickListener(new LyricTrackClickListener(this, item));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    LyricSearchNativeAdapter$NativeAdsHolder h = (LyricSearchNativeAdapter$NativeAdsHolder) viewHolder;
                    // A null entry also lands here, because getItemViewType returns 1 for anything
                    // that is not a TrackInfo, and the null check below then skips it.
                    AdAsset nativeAd = (AdAsset) this.items.get(position);
                    if (nativeAd != null && nativeAd != null) {
                        // On each bind the ad is first detached with unregisterView, then
                        // registered on this row's rootView once its text and icon are filled.
                        nativeAd.unregisterView();
                        h.mNativeAdCallToAction.setText(nativeAd.getCallToAction());
                        h.mNativeAdTitle.setText(nativeAd.getTitle());
                        h.mNativeAdBody.setText(nativeAd.getBody());
                        AdAsset.loadImage(nativeAd.getIcon(), h.nativeAdsIcon);
                        nativeAd.registerView(h.rootView);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            default:
                return;
        }
    }

    // 0 for a track row, 1 for a native ad row
    @Override
    public final int getItemViewType(int i) {
        // For example, items [track, ad, track] give types 0, 1, 0, and a null entry fails
        // instanceof and is typed 1.
        if (this.items.get(i) instanceof TrackInfo) {
            return 0;
        }
        return 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
