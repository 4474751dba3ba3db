/*
 * Fills the seven view fields of PlaylistAdapter.TypedViewHolder from the item view by resource id
 * and returns an Unbinder that sets them back to null. The holder's fields are usable only after
 * bind has run, and the returned Unbinder clears them once.
 */
package com.lanletor.media.playlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class PlaylistAdapter$TypedViewHolder$$ViewBinder<T extends PlaylistAdapter.TypedViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in the quoted text when the id is
    // absent; castView converts to the field's declared type, while the three plain View fields
    // take the result directly.
    view = finder.findRequiredView(source, R.id.cover, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.cover, "field 'mCover'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'mSubTitle'");
    target.mSubTitle = finder.castView(view, R.id.sub_title, "field 'mSubTitle'");
    view = finder.findRequiredView(source, R.id.bg, "field 'mBGLayer'");
    target.mBGLayer = view;
    view = finder.findRequiredView(source, R.id.addtrack_btn, "field 'mAddTrackButton'");
    target.mAddTrackButton = view;
    view = finder.findRequiredView(source, R.id.listenall_btn, "field 'mListenButton'");
    target.mListenButton = view;
    view = finder.findRequiredView(source, R.id.action, "field 'mQuickAction'");
    target.mQuickAction = finder.castView(view, R.id.action, "field 'mQuickAction'");
    return new Unbinder() {
      private T bound = target;

      @Override
      public void unbind() {
        // bound is set to null after the first unbind, so a second call throws
        // IllegalStateException instead of clearing the fields again.
        if (bound == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
        PlaylistAdapter$TypedViewHolder$$ViewBinder.this.unbind(bound);
        bound = null;
      }
    };
  }

  public void unbind(T target) {
    target.mCover = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mBGLayer = null;
    target.mAddTrackButton = null;
    target.mListenButton = null;
    target.mQuickAction = null;
  }
}
