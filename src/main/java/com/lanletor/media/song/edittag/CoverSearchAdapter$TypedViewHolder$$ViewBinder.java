/*
 * Binds the one cover image view of a CoverSearchAdapter row holder: it creates the HolderUnbinder
 * first, then finds the required view by id and casts it into mCover.
 */
package com.lanletor.media.song.edittag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.HolderUnbinder;

// Generated code from Butter Knife. Do not modify!
public class CoverSearchAdapter$TypedViewHolder$$ViewBinder<T extends com.lanletor.media.song.edittag.CoverSearchAdapter$TypedViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624134, "field 'mCover'");
    target.mCover = finder.castView(view, 2131624134, "field 'mCover'");
    return unbinder;
  }

  /**
   * Can be overridden to supply another unbinder; bind calls it before mCover is set.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }
}
