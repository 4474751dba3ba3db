/*
 * Binds the green-light playback theme's views into its fragment after the base binder's shared
 * views, then wires two click handlers. Each required view is looked up by id and cast to its
 * field type. ButterKnife throws if an id is missing or the cast fails, quoting the description
 * string. The add-playlist and equalizer views are also kept on the unbinder's backButton and
 * moreButton fields, and each gets a listener built from this binder and the target.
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

import unnamed.GreenLightAddTrackClickListener;
import unnamed.GreenLightEqualizerClickListener;
import unnamed.PlaybackThemeGreenLightUnbinder;

public class PlaybackThemeGreenLight$$ViewBinder<T extends PlaybackThemeGreenLight> extends BasePlaybackFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Requires super.bind to return a PlaybackThemeGreenLightUnbinder, the type createUnbinder
        // below produces.
        PlaybackThemeGreenLightUnbinder unbinder = (PlaybackThemeGreenLightUnbinder) super.bind(finder, target, source);
        target.playbackContainer = finder.<View>findRequiredView(source, R.id.playback_container, "field 'playbackContainer'");
        target.mSongProgress = finder.<SeekBar>castView(finder.<View>findRequiredView(source, R.id.seekBar, "field 'mSongProgress'"), R.id.seekBar, "field 'mSongProgress'");
        target.mCurrentTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_current_time, "field 'mCurrentTime'"), R.id.text_current_time, "field 'mCurrentTime'");
        target.mTotalTime = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.text_total_time, "field 'mTotalTime'"), R.id.text_total_time, "field 'mTotalTime'");
        target.shuffleBtn = finder.<ImageButton>castView(finder.<View>findRequiredView(source, R.id.button_shuffle, "field 'shuffleBtn'"), R.id.button_shuffle, "field 'shuffleBtn'");
        target.mRepeatBtn = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.button_repeat, "field 'mRepeatBtn'"), R.id.button_repeat, "field 'mRepeatBtn'");
        target.pausePlayBtn = finder.<ImageButton>castView(finder.<View>findRequiredView(source, R.id.button_pause_play, "field 'pausePlayBtn'"),  R.id.button_pause_play, "field 'pausePlayBtn'");
        // One lookup serves both the mBtnAddPlaylist field and the click listener, so the same
        // view object is cast, stored on the unbinder and given the listener.
        View view = finder.<View>findRequiredView(source, R.id.lightAddPlaylist, "field 'mBtnAddPlaylist' and method 'addTrackToPlaylist'");
        target.mBtnAddPlaylist = finder.<ImageButton>castView(view, R.id.lightAddPlaylist, "field 'mBtnAddPlaylist'");
        unbinder.backButton = view;
        // GreenLightAddTrackClickListener receives both this binder and the target; the equalizer
        // listener below is built the same way.
        view.setOnClickListener(new GreenLightAddTrackClickListener(this, target));

        // imageSize, coverContainer, layoutActionBar and backgroundCoverShadow stay plain Views,
        // so they skip castView.
        target.imageSize = finder.<View>findRequiredView(source, R.id.imageSize, "field 'imageSize'");
        target.coverContainer = finder.<View>findRequiredView(source, R.id.coverContainer, "field 'coverContainer'");
        target.layoutActionBar = finder.<View>findRequiredView(source, R.id.title_container, "field 'layoutActionBar'");
        target.backgroundCoverShadow = finder.<View>findRequiredView(source, R.id.backgroundCoverShadow, "field 'backgroundCoverShadow'");
        target.trackBackground = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.back_album_cover, "field 'trackBackground'"), R.id.back_album_cover, "field 'trackBackground'");
        target.nextTrackCover = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.next_track_cover, "field 'nextTrackCover'"), R.id.next_track_cover, "field 'nextTrackCover'");
        target.thirdTrackCover = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.third_track_cover, "field 'thirdTrackCover'"), R.id.third_track_cover, "field 'thirdTrackCover'");
        // The equalizer view has no field on the target; it is looked up only to hold its click
        // listener and its unbinder reference.
        view = finder.<View>findRequiredView(source, R.id.equalizer, "method 'gotoEqualizer'");
        unbinder.moreButton = view;
        view.setOnClickListener(new GreenLightEqualizerClickListener(this, target));
        return unbinder;
    }

    @Override protected PlaybackThemeGreenLightUnbinder<T> createUnbinder(T target) {
        return new PlaybackThemeGreenLightUnbinder<>(target);
    }
}
