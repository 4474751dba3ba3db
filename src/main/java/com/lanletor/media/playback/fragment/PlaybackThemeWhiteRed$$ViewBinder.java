/*
 * Binds the views and click handlers of a PlaybackThemeWhiteRed fragment after the base binder has
 * bound the views shared by all playback fragments. super.bind builds the unbinder through the
 * overridden createUnbinder, then this method fills the fragment's fields by id and records the
 * two clickable views on that unbinder. Every lookup is required, so a missing id makes bind fail
 * instead of leaving a field null.
 */
package com.lanletor.media.playback.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanletor.media.R;

import unnamed.AddTrackClickListener;
import unnamed.EqualizerClickListener;
import unnamed.PlaybackThemeWhiteRedUnbinder;

public class PlaybackThemeWhiteRed$$ViewBinder<T extends PlaybackThemeWhiteRed>
    extends BasePlaybackFragment$$ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because super.bind gets its unbinder from createUnbinder, which this class
    // overrides below to return PlaybackThemeWhiteRedUnbinder.
    PlaybackThemeWhiteRedUnbinder<T> unbinder = (PlaybackThemeWhiteRedUnbinder<T>) super.bind(
        finder, target, source);
    target.mDragLrcView = (View) finder.findRequiredView(source, R.id.place_drag_lrc, "field 'mDragLrcView'");
    target.mSongProgress = finder.castView((View) finder.findRequiredView(source, R.id.track_progress,
        "field 'mSongProgress'"), R.id.track_progress, "field 'mSongProgress'");
    target.mCurrentTime = finder.castView((View) finder.findRequiredView(source, R.id.track_current_time,
        "field 'mCurrentTime'"), R.id.track_current_time, "field 'mCurrentTime'");
    target.mTotalTime = finder.castView((View) finder.findRequiredView(source, R.id.track_total_time,
        "field 'mTotalTime'"), R.id.track_total_time, "field 'mTotalTime'");
    target.shuffleBtn = finder.castView((View) finder.findRequiredView(source, R.id.action_shuffle,
        "field 'shuffleBtn'"), R.id.action_shuffle, "field 'shuffleBtn'");
    target.mRepeatBtn = finder.castView((View) finder.findRequiredView(source, R.id.action_repeat,
        "field 'mRepeatBtn'"), R.id.action_repeat, "field 'mRepeatBtn'");
    target.pausePlayBtn = finder.castView((View) finder.findRequiredView(source, R.id.action_play,
        "field 'pausePlayBtn'"), R.id.action_play, "field 'pausePlayBtn'");
    target.mLayoutHeader = (View) finder.findRequiredView(source, R.id.place_headers_layou, "field 'mLayoutHeader'");
    View view;
    // The create_note view is both a field and a click target, so it is looked up once and the
    // description names both bindings for any lookup failure.
    view = (View) finder.findRequiredView(source, R.id.create_note,
        "field 'mBtnAddPlaylist' and method 'addTrackToPlaylist'");
    target.mBtnAddPlaylist = finder.castView(view, R.id.create_note, "field 'mBtnAddPlaylist'");
    // The unbinder keeps a reference to each view that gets a listener here, under the field name
    // backButton for this one.
    unbinder.backButton = view;
    view.setOnClickListener(new AddTrackClickListener(this, target));
    // btn_equalizer has no field on the fragment; it is looked up only to attach its click
    // listener, kept on the unbinder as moreButton.
    view = (View) finder.findRequiredView(source, R.id.btn_equalizer, "method 'gotoEqualizer'");
    unbinder.moreButton = view;
    view.setOnClickListener(new EqualizerClickListener(this, target));
    return unbinder;
  }

  @Override protected PlaybackThemeWhiteRedUnbinder<T> createUnbinder(T target) {
    return new PlaybackThemeWhiteRedUnbinder<T>(target);
  }
}
