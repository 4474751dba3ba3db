/*
 * Row holder for a native ad: ButterKnife.bind fills the four annotated views from the row layout,
 * and rootView keeps the whole row so the adapter can register it with the ad.
 */
package com.lanletor.media.playlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

public class PlaylistNativeAdapter$NativeAdsHolder extends RecyclerView.ViewHolder {

    View rootView;

    @BindView(R.id.native_ads_icon)
    public ImageView nativeAdsIcon;

    @BindView(R.id.native_ad_title)
    public TextView mNativeAdTitle;

    @BindView(R.id.native_ad_body)
    public TextView mNativeAdBody;

    @BindView(R.id.native_ad_call_to_action)
    public TextView mNativeAdCallToAction;

    public PlaylistNativeAdapter$NativeAdsHolder(PlaylistNativeAdapter adapter, View v) {
        super(v);
        // Set before binding; onBindViewHolder passes it to registerView.
        rootView = v;
        ButterKnife.bind(this, v);
    }

}
