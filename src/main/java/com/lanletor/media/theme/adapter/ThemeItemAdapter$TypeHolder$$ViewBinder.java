/*
 * Fills the four view fields of a theme item holder from its layout: each required view is looked
 * up by id, cast to the field's type where needed, and assigned, and the unbinder made first is
 * returned for later release.
 */
package com.lanletor.media.theme.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.ThemeItemHolderUnbinder;

public class ThemeItemAdapter$TypeHolder$$ViewBinder<T extends ThemeItemAdapter$TypeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ThemeItemHolderUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.theme_thumbnail, "field 'thumbnail'");
    target.thumbnail = finder.castView(view, R.id.theme_thumbnail, "field 'thumbnail'");
    view = finder.findRequiredView(source, R.id.theme_price_text, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.theme_price_text, "field 'priceText'");
    // These two fields are plain View, so no cast is needed, but a missing id still fails the
    // lookup.
    target.itemSelect = finder.findRequiredView(source, R.id.item_select, "field 'itemSelect'");
    target.itemNew = finder.findRequiredView(source, R.id.item_new, "field 'itemNew'");

    return unbinder;
  }

  protected ThemeItemHolderUnbinder<T> createUnbinder(T target) {
    return new ThemeItemHolderUnbinder<>(target);
  }
}
