/*
 * Binds the four ad views of a NativeAdsHolder from its inflated layout the ButterKnife way: each
 * id is looked up as a required view, cast to the field's declared type and stored on the target,
 * and then the unbinder from createUnbinder is returned.
 */
package com.lanletor.media.playlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.NativeAdsHolderUnbinder3;

public class PlaylistNativeAdapter$NativeAdsHolder$$ViewBinder<T extends PlaylistNativeAdapter$NativeAdsHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        NativeAdsHolderUnbinder3<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the layout lacks this id, and the quoted field name only
        // appears in that error message.
        view = finder.findRequiredView(source, R.id.native_ads_icon, "field \'nativeAdsIcon\'");
        target.nativeAdsIcon = finder.castView(view, R.id.native_ads_icon, "field \'nativeAdsIcon\'");
        view = finder.findRequiredView(source, R.id.native_ad_title, "field \'mNativeAdTitle\'");
        target.mNativeAdTitle = finder.castView(view, R.id.native_ad_title, "field \'mNativeAdTitle\'");
        view = finder.findRequiredView(source, R.id.native_ad_body, "field \'mNativeAdBody\'");
        target.mNativeAdBody = finder.castView(view, R.id.native_ad_body, "field \'mNativeAdBody\'");
        view = finder.findRequiredView(source, R.id.native_ad_call_to_action, "field \'mNativeAdCallToAction\'");
        target.mNativeAdCallToAction = finder.castView(view, R.id.native_ad_call_to_action, "field \'mNativeAdCallToAction\'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply its own unbinder.
     */
    protected NativeAdsHolderUnbinder3<T> createUnbinder(T target) {
        return new NativeAdsHolderUnbinder3<>(target);
    }
}
