/*
 * Extends the base playback binder for the default theme. After the base fields are bound, it
 * fills this theme's seek bar, countdown label, background image, container, floating play/pause
 * button, shuffle and repeat buttons and visualizer view. Every lookup is required, and each cast
 * view must match its field's type. No click listeners are attached, and createUnbinder supplies a
 * DefaultThemeUnbinder.
 */
package com.lanletor.media.playback.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanletor.media.R;

import unnamed.DefaultThemeUnbinder;

public class PlaybackThemeDefault$$ViewBinder<T extends PlaybackThemeDefault> extends BasePlaybackFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast assumes the base bind returns a DefaultThemeUnbinder. Any other type throws
        // ClassCastException here.
        DefaultThemeUnbinder<T> unbinder = (DefaultThemeUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.seekbar, "field 'mCircularSeekBar'");
        target.mCircularSeekBar = finder.castView(view, R.id.seekbar, "field 'mCircularSeekBar'");
        view = finder.findRequiredView(source, R.id.countdown_time, "field 'mCountDownTime'");
        target.mCountDownTime = finder.castView(view, R.id.countdown_time, "field 'mCountDownTime'");
        view = finder.findRequiredView(source, R.id.playback_background, "field 'playbackBackground'");
        target.playbackBackground = finder.castView(view, R.id.playback_background, "field 'playbackBackground'");
        view = finder.findRequiredView(source, R.id.playback_container, "field 'playbackContainer'");
        // playbackContainer is a plain View field, so the found view is assigned without a cast.
        target.playbackContainer = view;
        view = finder.findRequiredView(source, R.id.play_pause_btn, "field 'mFloatingButton'");
        target.mFloatingButton = finder.castView(view, R.id.play_pause_btn, "field 'mFloatingButton'");
        view = finder.findRequiredView(source, R.id.shuffle_btn, "field 'shuffleBtn'");
        target.shuffleBtn = finder.castView(view, R.id.shuffle_btn, "field 'shuffleBtn'");
        view = finder.findRequiredView(source, R.id.repeat, "field 'mRepeatBtn'");
        target.mRepeatBtn = finder.castView(view, R.id.repeat, "field 'mRepeatBtn'");
        view = finder.findRequiredView(source, R.id.visualizerView, "field 'visualizerView'");
        target.visualizerView = finder.castView(view, R.id.visualizerView, "field 'visualizerView'");
        return unbinder;
    }

    @Override
    protected DefaultThemeUnbinder<T> createUnbinder(T target) {
        return new DefaultThemeUnbinder<>(target);
    }
}
