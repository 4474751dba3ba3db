/*
 * Binds PlaybackThemeDefault2's views into the fragment after the base binder has bound the shared
 * ones. bind calls super.bind first. It then looks up each view by id in the source, casts it to
 * the field's type and assigns it to the target. createUnbinder supplies the unbinder type that
 * bind casts the base result to.
 */
package com.lanletor.media.playback.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CircularSeekBar2;

import unnamed.DefaultTheme2Unbinder;

public class PlaybackThemeDefault2$$ViewBinder<T extends PlaybackThemeDefault2> extends BasePlaybackFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast requires super.bind to hand back a DefaultTheme2Unbinder, the type createUnbinder
    // below produces.
    DefaultTheme2Unbinder unbinder = (DefaultTheme2Unbinder) super.bind(finder, target, source);
    target.mCircularSeekBar = finder.<CircularSeekBar2>castView(finder.<View>findRequiredView(source, R.id.seekBar2, "field 'mCircularSeekBar'"), R.id.seekBar2, "field 'mCircularSeekBar'");
    target.mCountDownTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.countdown_time, "field 'mCountDownTime'"), R.id.countdown_time, "field 'mCountDownTime'");
    target.playbackBackground = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.playback_background, "field 'playbackBackground'"), R.id.playback_background, "field 'playbackBackground'");
    // playbackContainer stays a plain View, so it needs no castView step. findRequiredView still
    // throws if the id is absent from the layout, and the description string appears in that
    // error.
    target.playbackContainer = finder.<View>findRequiredView(source, R.id.playback_container, "field 'playbackContainer'");
    target.mFloatingButton = finder.<FloatingActionButton>castView(finder.<View>findRequiredView(source, R.id.button_pause_play, "field 'mFloatingButton'"), R.id.button_pause_play, "field 'mFloatingButton'");
    target.shuffleBtn = finder.<ImageButton>castView(finder.<View>findRequiredView(source, R.id.button_shuffle, "field 'shuffleBtn'"), R.id.button_shuffle, "field 'shuffleBtn'");
    target.mRepeatBtn = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.button_repeat, "field 'mRepeatBtn'"), R.id.button_repeat, "field 'mRepeatBtn'");
    return unbinder;
  }

  @Override protected DefaultTheme2Unbinder<T> createUnbinder(T target) {
    return new DefaultTheme2Unbinder<>(target);
  }
}
