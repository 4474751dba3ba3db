/*
 * ButterKnife binder for the ad row holder. It finds the icon, title, body and call-to-action
 * views by numeric id and casts each to its field's type before assigning it.
 */
package com.lanletor.media.genre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.NativeAdsHolderUnbinder2;

public class GenreNativeAdapter$NativeAdsHolder$$ViewBinder<T extends GenreNativeAdapter$NativeAdsHolder>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Created before the lookups and returned after all four fields are set.
    NativeAdsHolderUnbinder2<T> unbinder = createUnbinder(target);
    // The id and field description are repeated in castView so a type mismatch reports the same
    // field as a missing view.
    target.nativeAdsIcon = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131624533, "field 'nativeAdsIcon'"), 2131624533, "field 'nativeAdsIcon'"));
    target.mNativeAdTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624529, "field 'mNativeAdTitle'"), 2131624529, "field 'mNativeAdTitle'"));
    target.mNativeAdBody = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624534, "field 'mNativeAdBody'"), 2131624534, "field 'mNativeAdBody'"));
    target.mNativeAdCallToAction = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131624532, "field 'mNativeAdCallToAction'"), 2131624532, "field 'mNativeAdCallToAction'"));
    return unbinder;
  }

  protected NativeAdsHolderUnbinder2<T> createUnbinder(T target)
  {
    return new NativeAdsHolderUnbinder2<>(target);
  }
}
