/*
 * Butter Knife binder for the track row holder: bind finds each of the six row views by id, casts
 * it to its field's type and assigns it, then returns the unbinder from createUnbinder. A missing
 * id makes findRequiredView throw with the quoted field name in the message.
 */
package com.lanletor.media.song;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.ViewHolderUnbinder;

public class TrackListAdapter$TypedViewHolder$$ViewBinder<T extends TrackListAdapter$TypedViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.title = finder.castView(finder.<View>findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.artist = finder.castView(finder.<View>findRequiredView(source, R.id.artist, "field 'artist'"), R.id.artist, "field 'artist'");
    // divider is a plain View, so the found view is assigned without a cast.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.playingIndicator = finder.castView(finder.<View>findRequiredView(source, R.id.playingIndicator, "field 'playingIndicator'"), R.id.playingIndicator, "field 'playingIndicator'");
    target.cover = finder.castView(finder.<View>findRequiredView(source, R.id.cover, "field 'cover'"), R.id.cover, "field 'cover'");
    target.actionButton = finder.castView(finder.<View>findRequiredView(source, R.id.actionButton, "field 'actionButton'"), R.id.actionButton, "field 'actionButton'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }
}
