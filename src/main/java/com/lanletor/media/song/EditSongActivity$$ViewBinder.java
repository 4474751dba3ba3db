/*
 * Wires EditSongActivity's toolbar, art images, info texts, tag edit fields and floating action
 * button to their layout views through ButterKnife. The returned Unbinder nulls those fields
 * later, and it can do so only once.
 */
package com.lanletor.media.song;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.FabClickListener;

public class EditSongActivity$$ViewBinder<T extends EditSongActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the inflated layout, so every view listed
    // here must exist in the activity's layout; the description string names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.bg_art, "field 'mBGArt'");
    target.mBGArt = finder.castView(view, R.id.bg_art, "field 'mBGArt'");
    view = finder.findRequiredView(source, R.id.albumArt, "field 'mAlbumArt'");
    target.mAlbumArt = finder.castView(view, R.id.albumArt, "field 'mAlbumArt'");
    view = finder.findRequiredView(source, R.id.text_file_path, "field 'mTextFilePath'");
    target.mTextFilePath = finder.castView(view, R.id.text_file_path, "field 'mTextFilePath'");
    view = finder.findRequiredView(source, R.id.text_file_size, "field 'mTextFileSize'");
    target.mTextFileSize = finder.castView(view, R.id.text_file_size, "field 'mTextFileSize'");
    view = finder.findRequiredView(source, R.id.text_duration, "field 'mTextDuration'");
    target.mTextDuration = finder.castView(view, R.id.text_duration, "field 'mTextDuration'");
    view = finder.findRequiredView(source, R.id.ed_year, "field 'mEdYear'");
    target.mEdYear = finder.castView(view, R.id.ed_year, "field 'mEdYear'");
    view = finder.findRequiredView(source, R.id.ed_title, "field 'mEdTitle'");
    target.mEdTitle = finder.castView(view, R.id.ed_title, "field 'mEdTitle'");
    view = finder.findRequiredView(source, R.id.ed_artist, "field 'mEdArtist'");
    target.mEdArtist = finder.castView(view, R.id.ed_artist, "field 'mEdArtist'");
    view = finder.findRequiredView(source, R.id.ed_album, "field 'mEdAlbum'");
    target.mEdAlbum = finder.castView(view, R.id.ed_album, "field 'mEdAlbum'");
    // The fab is stored in mFabBtn and also gets a FabClickListener holding this binder and the
    // activity, so click handling for the button lives in that listener rather than in this
    // method.
    view = finder.findRequiredView(source, R.id.fab, "field 'mFabBtn' and method 'doSave'");
    target.mFabBtn = finder.castView(view, R.id.fab, "field 'mFabBtn'");
    view.setOnClickListener(new FabClickListener(this,target));
    return new Unbinder() {
      private T bound = target;

      @Override
      public void unbind() {
        // bound is cleared after the first unbind, so calling unbind twice throws rather than
        // nulling the fields again.
        if (bound == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
        EditSongActivity$$ViewBinder.this.unbind(bound);
        bound = null;
      }
    };
  }

  /**
   * Nulls every field assigned in bind, including mFabBtn; the click listener set on the button
   * view is not removed here.
   */
  public void unbind(T target) {
    target.mToolbar = null;
    target.mBGArt = null;
    target.mAlbumArt = null;
    target.mTextFilePath = null;
    target.mTextFileSize = null;
    target.mTextDuration = null;
    target.mEdYear = null;
    target.mEdTitle = null;
    target.mEdArtist = null;
    target.mEdAlbum = null;
    target.mFabBtn = null;
  }
}
