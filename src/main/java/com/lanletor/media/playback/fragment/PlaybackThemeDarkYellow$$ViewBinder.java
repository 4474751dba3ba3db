/*
 * Extends the base playback binder for the dark yellow theme. After the base fields are bound, it
 * fills this theme's seek bar, shuffle, repeat, play/pause, container, artwork-size and
 * add-to-playlist views. It then wires click listeners to the add-to-playlist and equalizer
 * buttons and stores both clicked views on the returned DarkYellowThemeUnbinder, which
 * createUnbinder supplies.
 */
package com.lanletor.media.playback.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lanletor.media.R;

import unnamed.DarkYellowAddTrackClickListener;
import unnamed.DarkYellowEqualizerClickListener;
import unnamed.DarkYellowThemeUnbinder;

public class PlaybackThemeDarkYellow$$ViewBinder<T extends PlaybackThemeDarkYellow> extends BasePlaybackFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The cast assumes the base bind returns a DarkYellowThemeUnbinder. Any other unbinder
        // type throws ClassCastException here.
        DarkYellowThemeUnbinder<T> unbinder = (DarkYellowThemeUnbinder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.seekbar, "field 'mCircularSeekBar'");
        target.mCircularSeekBar = finder.castView(view, R.id.seekbar, "field 'mCircularSeekBar'");
        view = finder.findRequiredView(source, R.id.shuffle_btn, "field 'shuffleBtn'");
        target.shuffleBtn = finder.castView(view, R.id.shuffle_btn, "field 'shuffleBtn'");
        view = finder.findRequiredView(source, R.id.repeat, "field 'mRepeatBtn'");
        target.mRepeatBtn = finder.castView(view, R.id.repeat, "field 'mRepeatBtn'");
        view = finder.findRequiredView(source, R.id.play_pause_btn, "field 'pausePlayBtn'");
        target.pausePlayBtn = finder.castView(view, R.id.play_pause_btn, "field 'pausePlayBtn'");
        view = finder.findRequiredView(source, R.id.playback_container, "field 'playbackContainer'");
        target.playbackContainer = view;
        view = finder.findRequiredView(source, R.id.image_size, "field 'imageSize'");
        target.imageSize = view;
        // This view is both a field and a click target, so it is cast into mBtnAddPlaylist and
        // also given the click listener.
        view = finder.findRequiredView(source, R.id.btn_add_playlist, "field 'mBtnAddPlaylist' and method 'addTrackToPlaylist'");
        target.mBtnAddPlaylist = finder.castView(view, R.id.btn_add_playlist, "field 'mBtnAddPlaylist'");
        unbinder.addTrackView = view;
        view.setOnClickListener(new DarkYellowAddTrackClickListener(this, target));
        // The equalizer button is needed only for its click, so no field on the target is set.
        view = finder.findRequiredView(source, R.id.btn_equalizer, "method 'gotoEqualizer'");
        unbinder.addPlaylistView = view;
        view.setOnClickListener(new DarkYellowEqualizerClickListener(this, target));
        return unbinder;
    }

    @Override
    protected DarkYellowThemeUnbinder<T> createUnbinder(T target) {
        return new DarkYellowThemeUnbinder<>(target);
    }
}
