/*
 * Fills the four view fields of a native ad row holder from its layout, looking up each id as
 * required and casting it to the field's type, then returns an unbinder for the holder. A missing
 * id or a view of the wrong type fails the bind, and the error carries the field description
 * passed in.
 */
package com.lanletor.media.core.lyric.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.NativeAdsHolderUnbinder;

public class LyricSearchNativeAdapter$NativeAdsHolder$$ViewBinder<T extends LyricSearchNativeAdapter$NativeAdsHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    NativeAdsHolderUnbinder<T> unbinder = createUnbinder(target);
    target.nativeAdsIcon = finder.castView((View) finder.findRequiredView(source, R.id.nativeAdImage, "field 'nativeAdsIcon'"), R.id.nativeAdImage, "field 'nativeAdsIcon'");
    target.mNativeAdTitle = finder.castView((View) finder.findRequiredView(source, R.id.nativeAdTitle, "field 'mNativeAdTitle'"), R.id.nativeAdTitle, "field 'mNativeAdTitle'");
    target.mNativeAdBody = finder.castView((View) finder.findRequiredView(source, R.id.nativeAdBody, "field 'mNativeAdBody'"), R.id.nativeAdBody, "field 'mNativeAdBody'");
    target.mNativeAdCallToAction = finder.castView((View) finder.findRequiredView(source, R.id.nativeAdCallToAction, "field 'mNativeAdCallToAction'"), R.id.nativeAdCallToAction, "field 'mNativeAdCallToAction'");
    return unbinder;
  }

  /**
   * Protected hook for supplying the unbinder; bind calls it before it sets any field.
   */
  protected NativeAdsHolderUnbinder<T> createUnbinder(T target) {
    return new NativeAdsHolderUnbinder<>(target);
  }
}
