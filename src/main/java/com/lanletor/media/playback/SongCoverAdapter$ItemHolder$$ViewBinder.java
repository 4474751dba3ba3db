/*
 * Connects a cover row holder's coverImage field to the imgDisplay view through ButterKnife, and
 * returns an Unbinder that clears the field again.
 */
package com.lanletor.media.playback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class SongCoverAdapter$ItemHolder$$ViewBinder<T extends SongCoverAdapter$ItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgDisplay, "field 'coverImage'");
    target.coverImage = finder.castView(view, R.id.imgDisplay, "field 'coverImage'");
    return new Unbinder() {
      private T bound = target;

      @Override
      public void unbind() {
        // Each Unbinder works once: bound is nulled after the first unbind, so a second call
        // throws instead of touching the holder again.
        if (bound == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
        SongCoverAdapter$ItemHolder$$ViewBinder.this.unbind(bound);
        bound = null;
      }
    };
  }

  public void unbind(T target) {
    target.coverImage = null;
  }
}
