/*
 * Fills a song row holder's title, artist, album art, divider, playing indicator and action button
 * from the row view through ButterKnife, and returns a one-shot Unbinder that clears them.
 */
package com.lanletor.media.song;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class SongListAdapter$ItemHolder$$ViewBinder<T extends SongListAdapter$ItemHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.song_title, "field 'title'");
    target.title = finder.castView(view, R.id.song_title, "field 'title'");
    // The artist field is bound to the song_total view, so the artist name written by the adapter
    // appears in that view.
    view = finder.findRequiredView(source, R.id.song_total, "field 'artist'");
    target.artist = finder.castView(view, R.id.song_total, "field 'artist'");
    view = finder.findRequiredView(source, R.id.albumArt, "field 'albumArt'");
    target.albumArt = finder.castView(view, R.id.albumArt, "field 'albumArt'");
    // divider and mViewPlaying are kept as plain Views with no cast; the adapter only changes
    // their visibility.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.playing, "field 'mViewPlaying'");
    target.mViewPlaying = view;
    view = finder.findRequiredView(source, R.id.btn_action, "field 'mBtnAction'");
    target.mBtnAction = finder.castView(view, R.id.btn_action, "field 'mBtnAction'");
    return new Unbinder() {
      private T bound = target;

      @Override
      public void unbind() {
        // bound is nulled after the first call, so a second unbind throws.
        if (bound == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }
        SongListAdapter$ItemHolder$$ViewBinder.this.unbind(bound);
        bound = null;
      }
    };
  }

  public void unbind(T target) {
    target.title = null;
    target.artist = null;
    target.albumArt = null;
    target.divider = null;
    target.mViewPlaying = null;
    target.mBtnAction = null;
  }
}
