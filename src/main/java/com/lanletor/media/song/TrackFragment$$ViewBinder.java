/*
 * Butter Knife binder that fills TrackFragment's four view fields from its inflated layout. bind
 * looks up each id as a required view, casts it to the field's declared type and assigns it, then
 * returns the unbinder made by createUnbinder.
 */
package com.lanletor.media.song;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.FragmentUnbinder;

public class TrackFragment$$ViewBinder<T extends TrackFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // A missing id makes findRequiredView throw with the quoted field name in its message, so the
    // fragment's layout must contain all four ids.
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mEmptyLayout = finder.castView(finder.<View>findRequiredView(source, R.id.emptyView, "field 'mEmptyLayout'"), R.id.emptyView, "field 'mEmptyLayout'");
    target.mLoadingView = finder.castView(finder.<View>findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'");
    target.contentView = finder.castView(finder.<View>findRequiredView(source, R.id.mainContent, "field 'contentView'"), R.id.mainContent, "field 'contentView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }
}
