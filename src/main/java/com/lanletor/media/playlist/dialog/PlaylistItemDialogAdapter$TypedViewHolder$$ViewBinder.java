/*
 * Binds the holder's one title view: R.id.title is found as a required view and cast into mTitle.
 * The unbinder comes from the overridable createUnbinder before the lookup and is returned after
 * it.
 */
package com.lanletor.media.playlist.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.TypedViewHolderUnbinder6;

public class PlaylistItemDialogAdapter$TypedViewHolder$$ViewBinder<T extends PlaylistItemDialogAdapter$TypedViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    TypedViewHolderUnbinder6<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    return unbinder;
  }

  /**
   * A subclass can override this to return another unbinder.
   */
  protected TypedViewHolderUnbinder6<T> createUnbinder(T target) {
    return new TypedViewHolderUnbinder6<>(target);
  }
}
