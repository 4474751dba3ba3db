/*
 * Holds the views of one native ad row in the lyric search list; ButterKnife.bind fills the
 * annotated fields from the row view after super(view) has stored it.
 */
package com.lanletor.media.core.lyric.search;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LyricSearchNativeAdapter$NativeAdsHolder extends ViewHolder {
    @BindView(2131624535)
    public ImageView nativeAdsIcon;
    @BindView(2131624529)
    public TextView mNativeAdTitle;
    @BindView(2131624534)
    public TextView mNativeAdBody;
    @BindView(2131624532)
    public TextView mNativeAdCallToAction;
    /**
     * Kept so the adapter can register the ad on the whole row rather than on one child view.
     */
    View rootView;

    public LyricSearchNativeAdapter$NativeAdsHolder(LyricSearchNativeAdapter adapter, View view) {
        super(view);
        this.rootView = view;
        ButterKnife.bind(this, view);
    }
}
