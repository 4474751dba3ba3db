/*
 * Binds LayoutEmpty's message TextView and empty-state ImageView by finding each id in the source
 * and casting it, then returns an unbinder that later nulls both fields.
 */
package com.lanletor.media.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LayoutEmpty$$ViewBinder<T extends LayoutEmpty> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    LayoutEmpty$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and castView fails on a view of the wrong type;
    // each quotes the field name.
    view = finder.findRequiredView(source, 2131624469, "field 'mTextMessage'");
    target.mTextMessage = (TextView) finder.castView(view, 2131624469, "field 'mTextMessage'");
    view = finder.findRequiredView(source, 2131624468, "field 'emptyImage'");
    target.emptyImage = (ImageView) finder.castView(view, 2131624468, "field 'emptyImage'");
    return unbinder;
  }

  protected LayoutEmpty$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new LayoutEmpty$$ViewBinder$InnerUnbinder<>(target);
  }
}
