/*
 * Fills the five public view fields of a track row holder by resource id and returns an unbinder
 * created through the overridable createUnbinder. ButterKnife's findRequiredView fails if any id
 * is absent from the row layout.
 */
package com.lanletor.media.content;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.TypedViewHolderUnbinder;

public class ContentAdapter$TypedViewHolder$$ViewBinder<T extends ContentAdapter$TypedViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    TypedViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    // The artist field is filled from the album_count id, so the row layout has no separate artist
    // view.
    target.artist = finder.castView(finder.findRequiredView(source, R.id.album_count, "field 'artist'"), R.id.album_count, "field 'artist'");
    target.mBtnAction = finder.castView(finder.findRequiredView(source, R.id.btn_action, "field 'mBtnAction'"), R.id.btn_action, "field 'mBtnAction'");
    // The playing indicator and the divider are kept as plain Views, so their lookups skip the
    // castView step.
    target.mViewPlaying = finder.findRequiredView(source, R.id.selected_view, "field 'mViewPlaying'");
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    return unbinder;
  }

  protected TypedViewHolderUnbinder<T> createUnbinder(T target) {
    return new TypedViewHolderUnbinder<T>(target);
  }
}
