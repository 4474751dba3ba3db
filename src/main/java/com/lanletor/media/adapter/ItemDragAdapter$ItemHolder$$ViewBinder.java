/*
 * Fills the six view fields of ItemDragAdapter$ItemHolder from the source by resource id and
 * returns an unbinder for the holder. Each lookup fails with an error naming the field if its view
 * is missing.
 */
package com.lanletor.media.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ItemHolderUnbinder;

@SuppressWarnings("unchecked")
public class ItemDragAdapter$ItemHolder$$ViewBinder<T extends ItemDragAdapter$ItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ItemHolderUnbinder<T> unbinder = createUnbinder(target);
    target.title = finder.castView(finder.findRequiredView(source, 2131624053, "field 'title'"),
        2131624053, "field 'title'");
    target.artist = finder.castView(finder.findRequiredView(source, 2131624113, "field 'artist'"),
        2131624113, "field 'artist'");
    target.mBtnAction = finder.castView(finder.findRequiredView(source, 2131624285, "field 'mBtnAction'"),
        2131624285, "field 'mBtnAction'");
    // handleView is cast to ImageView. mViewPlaying and divider below are plain View fields, so
    // they need no cast step.
    target.handleView = finder.castView(finder.findRequiredView(source, 2131624326, "field 'handleView'"),
        2131624326, "field 'handleView'");
    target.mViewPlaying = finder.findRequiredView(source, 2131624309, "field 'mViewPlaying'");
    target.divider = finder.findRequiredView(source, 2131624122, "field 'divider'");
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of the holder can supply another unbinder.
   */
  protected ItemHolderUnbinder<T> createUnbinder(T target) {
    return new ItemHolderUnbinder<>(target);
  }
}
