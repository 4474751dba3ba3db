/*
 * Binds the five view fields of a ContentDetailActivity by looking up each view id in the source.
 * Fields whose type needs it are cast; the other fields take the plain View. The returned Unbinder
 * clears those fields once, and a second unbind call throws IllegalStateException.
 */
package com.lanletor.media.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class ContentDetailActivity$$ViewBinder<T extends ContentDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is passed along with each id so a failed lookup or cast can
    // name the field it was meant for.
    view = finder.findRequiredView(source, R.id.fab, "field 'mFab'");
    target.mFab = finder.castView(view, R.id.fab, "field 'mFab'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.list_background, "field 'mListBackgroundView'");
    // mListBackgroundView is declared as a plain View, so no castView step is needed.
    target.mListBackgroundView = view;
    return new Unbinder() {
      // Holding the target here lets unbind detect a repeated call by checking for null.
      private T bound = target;

      @Override
      public void unbind() {
        if (bound == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
        ContentDetailActivity$$ViewBinder.this.unbind(bound);
        bound = null;
      }
    };
  }

  public void unbind(T target) {
    target.mFab = null;
    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mImageView = null;
    target.mListBackgroundView = null;
  }
}
