/*
 * Binds a MenuDrawerHeaderView: for each required child id it finds the view in source, casts it
 * where the field is narrower than View, and stores it on the target. The unbinder is created
 * first and returned, and the shuffle button is also given a click listener and recorded on that
 * unbinder, so the caller can later reverse every binding.
 */
package com.lanletor.media.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MenuDrawerHeaderView$$ViewBinder<T extends MenuDrawerHeaderView> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MenuDrawerHeaderView$$ViewBinder$InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView call fails, naming the field, when its id is missing, so a layout
    // lacking any of these views stops the bind partway.
    view = finder.findRequiredView(source, 2131624053, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131624053, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131624440, "field 'mSubtitle'");
    target.mSubtitle = finder.castView(view, 2131624440, "field 'mSubtitle'");
    view = finder.findRequiredView(source, 2131624134, "field 'mImageView'");
    target.mImageView = finder.castView(view, 2131624134, "field 'mImageView'");
    view = finder.findRequiredView(source, 2131624103, "field 'mLayoutEmpty'");
    // View-typed fields take the found view directly, with no cast.
    target.mLayoutEmpty = view;
    view = finder.findRequiredView(source, 2131624452, "field 'mLayoutDetail'");
    target.mLayoutDetail = view;
    // The description names both the field and shuffleAll, since this one view serves both.
    view = finder.findRequiredView(source, 2131624290, "field 'mBtnShuffle' and method 'shuffleAll'");
    target.mBtnShuffle = finder.castView(view, 2131624290, "field 'mBtnShuffle'");
    // Kept so the unbinder can clear this view's listener later.
    unbinder.btnShuffleView = view;
    view.setOnClickListener(new MenuDrawerHeaderView$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, 2131624453, "field 'bgHeader'");
    target.bgHeader = view;
    return unbinder;
  }

  protected MenuDrawerHeaderView$$ViewBinder$InnerUnbinder<T> createUnbinder(T target) {
    return new MenuDrawerHeaderView$$ViewBinder$InnerUnbinder<T>(target);
  }
}
