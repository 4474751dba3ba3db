/*
 * Fills the five view fields of DetailAdapter$TrackHolder from the source by resource id and
 * returns an unbinder for the holder. Each lookup fails with an error naming the field when its
 * view is missing.
 */
package com.lanletor.media.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TrackHolderUnbinder;

@SuppressWarnings("unchecked")
public class DetailAdapter$TrackHolder$$ViewBinder<T extends DetailAdapter$TrackHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TrackHolderUnbinder<T> unbinder = createUnbinder(target);
    // title, artist and mBtnAction go through castView to reach their TextView and ImageButton
    // types. mViewPlaying and divider are plain View fields and need no cast.
    target.title = finder.castView(finder.findRequiredView(source, 2131624053, "field 'title'"),
        2131624053, "field 'title'");
    target.artist = finder.castView(finder.findRequiredView(source, 2131624113, "field 'artist'"),
        2131624113, "field 'artist'");
    target.mBtnAction = finder.castView(finder.findRequiredView(source, 2131624285, "field 'mBtnAction'"),
        2131624285, "field 'mBtnAction'");
    target.mViewPlaying = finder.findRequiredView(source, 2131624309, "field 'mViewPlaying'");
    target.divider = finder.findRequiredView(source, 2131624122, "field 'divider'");
    return unbinder;
  }

  protected TrackHolderUnbinder<T> createUnbinder(T target) {
    return new TrackHolderUnbinder<>(target);
  }
}
