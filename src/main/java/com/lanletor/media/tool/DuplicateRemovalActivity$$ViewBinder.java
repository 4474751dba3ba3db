/*
 * Fills the duplicate screen's toolbar, list, empty layout and loading view from the activity's
 * layout: each is found by id as a required view, cast to its field's type and assigned, and the
 * unbinder created beforehand is returned.
 */
package com.lanletor.media.tool;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.DuplicateRemovalActivityUnbinder;

public class DuplicateRemovalActivity$$ViewBinder<T extends DuplicateRemovalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    DuplicateRemovalActivityUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // A missing view makes findRequiredView fail, naming the field in its message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.audio_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.audio_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.layout_empty, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");

    return unbinder;
  }

  /**
   * Protected so a subclass can return a different unbinder for the same target.
   */
  protected DuplicateRemovalActivityUnbinder<T> createUnbinder(T target) {
    return new DuplicateRemovalActivityUnbinder<>(target);
  }
}
