/*
 * Binds the three view fields of a CoverSearchActivity from a source through a Finder and returns
 * an unbinder tied to that activity. The unbinder is created first, then each view is looked up by
 * id and cast into its field, so a view that is missing or of the wrong type makes bind fail
 * before anything is returned.
 */
package com.lanletor.media.song.edittag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ActivityUnbinder;

// Generated code from Butter Knife. Do not modify!
public class CoverSearchActivity$$ViewBinder<T extends com.lanletor.media.song.edittag.CoverSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624101, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131624101, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131624103, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131624103, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, 2131624102, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, 2131624102, "field 'mLoadingView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply another unbinder; bind calls it before any field is
   * assigned.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }
}
