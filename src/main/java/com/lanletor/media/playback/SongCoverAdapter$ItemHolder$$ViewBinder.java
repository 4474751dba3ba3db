package com.lanletor.media.playback;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lanletor.media.R;

public class SongCoverAdapter$ItemHolder$$ViewBinder<T extends SongCoverAdapter$ItemHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails at bind time if imgDisplay is missing; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.imgDisplay, "field 'coverImage'");
    target.coverImage = finder.castView(view, R.id.imgDisplay, "field 'coverImage'");
  }

  /**
   * Drops the view reference so the holder no longer holds the image view.
   */
  @Override public void unbind(T target) {
    target.coverImage = null;
  }
}
