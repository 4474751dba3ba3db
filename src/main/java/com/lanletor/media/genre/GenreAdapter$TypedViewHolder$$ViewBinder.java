/*
 * Binds the five view fields of a GenreAdapter$TypedViewHolder by looking up each view id in the
 * source. Fields typed as plain View take the result directly; the others are cast. The returned
 * Unbinder nulls the fields once and throws IllegalStateException on a second unbind.
 */
package com.lanletor.media.genre;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class GenreAdapter$TypedViewHolder$$ViewBinder<T extends GenreAdapter$TypedViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cover, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.cover, "field 'mCover'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'mSubTitle'");
    target.mSubTitle = finder.castView(view, R.id.sub_title, "field 'mSubTitle'");
    view = finder.findRequiredView(source, R.id.bg, "field 'mBGLayer'");
    // mBGLayer and mListenBtn are plain View fields, so no cast step is needed.
    target.mBGLayer = view;
    view = finder.findRequiredView(source, R.id.listenall_btn, "field 'mListenBtn'");
    target.mListenBtn = view;
    return new Unbinder() {
      // Holding the target lets unbind detect a repeated call by checking for null.
      private T bound = target;

      @Override
      public void unbind() {
        if (bound == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
        GenreAdapter$TypedViewHolder$$ViewBinder.this.unbind(bound);
        bound = null;
      }
    };
  }

  /**
   * Nulling the fields drops this holder's references to the views.
   */
  public void unbind(T target) {
    target.mCover = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mBGLayer = null;
    target.mListenBtn = null;
  }
}
