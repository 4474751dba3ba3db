/*
 * Binds the title, artist, playing indicator, action button and divider views of a track row
 * holder from its layout, then returns an unbinder for that holder. The two text fields go through
 * castView to reach their declared type, while the three plain View fields take the looked-up view
 * directly.
 */
package com.lanletor.media.core.lyric.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.TypedViewHolderUnbinder2;

public class LyricSearchNativeAdapter$TypedViewHolder$$ViewBinder<T extends LyricSearchNativeAdapter$TypedViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TypedViewHolderUnbinder2<T> unbinder = createUnbinder(target);
    target.mTitle = finder.castView((View) finder.findRequiredView(source, R.id.momo_song_title, "field 'mTitle'"), R.id.momo_song_title, "field 'mTitle'");
    target.mSubTitle = finder.castView((View) finder.findRequiredView(source, R.id.momo_song_artist, "field 'mSubTitle'"), R.id.momo_song_artist, "field 'mSubTitle'");
    target.playingView = (View) finder.findRequiredView(source, R.id.playing_layout, "field 'playingView'");
    target.actionBtn = (View) finder.findRequiredView(source, R.id.actionButton, "field 'actionBtn'");
    target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
    return unbinder;
  }

  /**
   * Called first in bind; a subclass can override it to return a different unbinder.
   */
  protected TypedViewHolderUnbinder2<T> createUnbinder(T target) {
    return new TypedViewHolderUnbinder2<>(target);
  }
}
