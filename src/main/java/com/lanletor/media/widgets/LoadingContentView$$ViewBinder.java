/*
 * Binds a LoadingContentView to its inflated layout by finding the progress view in source,
 * casting it into progressWheel, and returning an unbinder that later clears that field.
 */
package com.lanletor.media.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoadingContentView$$ViewBinder<T extends LoadingContentView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    LoadingContentView$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the field, rather than returning null when the id is absent
    // from source.
    view = finder.findRequiredView(source, 2131624362, "field 'progressWheel'");
    target.progressWheel = finder.castView(view, 2131624362, "field 'progressWheel'");
    return unbinder;
  }

  protected LoadingContentView$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new LoadingContentView$$ViewBinder$InnerUnbinder<T>(target);
  }
}
