/*
 * Sets the loadingView field of BaseLoadingAdater$LoadingHolder from the source by id and returns
 * an unbinder for the holder.
 */
package com.lanletor.media.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.LoadingHolderUnbinder;

@SuppressWarnings("unchecked")
public class BaseLoadingAdater$LoadingHolder$$ViewBinder<T extends BaseLoadingAdater$LoadingHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    LoadingHolderUnbinder<T> unbinder = createUnbinder(target);
    // The field is declared as View, so the found view is assigned without a castView step.
    target.loadingView = finder.findRequiredView(source, 2131624324, "field 'loadingView'");
    return unbinder;
  }

  protected LoadingHolderUnbinder<T> createUnbinder(T target) {
    return new LoadingHolderUnbinder<>(target);
  }
}
