/*
 * Drives the default playback screen. It has a floating button whose PlayPauseDrawable morphs
 * between play and pause, and a circular seek bar with a remaining-time label. A background image
 * fades out and in on track changes, and an audio visualizer is attached to the player's audio
 * session. Playback callbacks and refreshPlayback update these views from PlaybackService, and a
 * hand-moved seek bar seeks the player. initViews must run before anything reaches
 * setSwipeEnabled, because it creates playPauseDrawable.
 */
package com.lanletor.media.playback.fragment;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.CircularSeekBar;
import com.lanletor.media.widgets.playpauseview.PlayPauseDrawable;
import com.lanletor.media.widgets.vs.VisualizerView;

import unnamed.AppUtils;
import unnamed.DefaultThemeAnimationListener;
import unnamed.PlaybackService;
import unnamed.WindowUtils;

public class PlaybackThemeDefault extends BasePlaybackFragment implements CircularSeekBar.OnCircularSeekBarChangeListener {
    /**
     * Indexed by the repeat position, which must be 0, 1 or 2, or onPositionChanged throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] repeatIcons = new int[]{2130837828, 2130837834, 2130837836};
    @BindView(R.id.playback_background)
    public ImageView playbackBackground;
    private PlayPauseDrawable playPauseDrawable;
    @BindView(R.id.seekbar)
    public CircularSeekBar mCircularSeekBar;
    @BindView(R.id.countdown_time)
    public TextView mCountDownTime;
    @BindView(R.id.play_pause_btn)
    public FloatingActionButton mFloatingButton;
    @BindView(R.id.shuffle_btn)
    public ImageButton shuffleBtn;
    @BindView(R.id.repeat)
    public ImageView mRepeatBtn;
    @BindView(R.id.playback_container)
    public View playbackContainer;
    @BindView(R.id.visualizerView)
    public VisualizerView visualizerView;
    private int navBarHeight;
    /**
     * Both fade animations are loaded once, on the first track change, and then reused.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    // Gives the background animation listener access to the fade-in animation.
    public static Animation getFadeInAnimation(PlaybackThemeDefault fragment) {
        return fragment.fadeInAnimation;
    }

    /**
     * Animates the drawable to the pause shape for true and to the play shape for false.
     */
    private void setSwipeEnabled(boolean swipePlayback) {
        if (swipePlayback) {
            this.playPauseDrawable.transformToPause(true);
        } else {
            this.playPauseDrawable.transformToPlay(true);
        }
    }

    /**
     * Cross-fades the background for a new track rather than loading lyrics. A null track skips
     * it.
     */
    private void loadLyricFor(TrackInfo track) {
        if (track != null) {
            try {
                // Cancelling both animations and clearing the background first stops any fade
                // still running from the previous track.
                if (this.fadeOutAnimation != null)
                    this.fadeOutAnimation.cancel();
                if (this.fadeInAnimation != null)
                    this.fadeInAnimation.cancel();

                this.playbackBackground.clearAnimation();
                if (this.fadeInAnimation == null)
                    this.fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), 2130968594);
                if (this.fadeOutAnimation == null)
                    this.fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), 2130968595);
                // A new listener carrying this track replaces the previous one on the shared
                // fade-out animation, so only the latest track reacts when it ends.
                DefaultThemeAnimationListener animationListener = new DefaultThemeAnimationListener(this, track);
                this.playbackBackground.startAnimation(this.fadeOutAnimation);
                this.fadeOutAnimation.setAnimationListener(animationListener);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * With a media player, the seek bar's max becomes the duration; without one, only the progress
     * is reset to 0. Unlike the dark yellow version, nothing here is caught.
     */
    private void loadFavoriteId() {
        if (PlaybackService.getMediaPlayer() != null) {
            int id = PlaybackService.getDuration();
            mCircularSeekBar.setMax(id);
        } else {
            mCircularSeekBar.setProgress(0);
        }
    }

    @Override
    public void onPlaybackPaused() {
        super.onPlaybackPaused();
        this.setSwipeEnabled(false);
    }

    @Override
    protected void onPositionChanged(int position) {
        mRepeatBtn.setImageResource(repeatIcons[position]);
    }

    @Override
    protected void onSwipeStateChanged(boolean onSwipe) {
        shuffleBtn.setImageResource(onSwipe ? 2130837854 : 2130837916);
    }

    @Override
    public void onResume2() {
        super.onResume2();
        setSwipeEnabled(true);
    }

    @Override
    public void onVolumeChanged(int percent) {
        // Skips the update until both views are set.
        if (mCountDownTime != null && mCircularSeekBar != null) {
            // The label shows getDuration() minus percent. For example, 240000 and 60000
            // give formatDuration(180000).
            mCountDownTime.setText(AppUtils.formatDuration(PlaybackService.getDuration() - percent));
            mCircularSeekBar.setProgress(percent);
        }
    }

    @Override
    public void onPlaybackStopped() {
        super.onPlaybackStopped();
        // One try covers all three steps, so a failure in one skips the ones after it.
        try {
            setSwipeEnabled(false);
            mCircularSeekBar.setProgress(0);
            visualizerView.releaseVisualizerFx();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        try {
            // Clears the bar, shows the pause shape, sets the new max, starts the background fade
            // and reattaches the visualizer. Any failure skips the remaining steps.
            mCircularSeekBar.setProgress(0);
            setSwipeEnabled(true);
            loadFavoriteId();
            loadLyricFor(PlaybackService.getCurrentTrack());
            showNoLyricText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object createContentView() {
        return 2130903117;
    }

    @Override
    protected void initViews() {
        mCircularSeekBar.setOnSeekBarChangeListener(this);
        boolean hasNavBar = WindowUtils.hasNavigationBar(getActivity());
        this.navBarHeight = hasNavBar
                ? WindowUtils.getNavigationBarHeight((Context) getActivity()) : 0;
        this.playbackContainer.setPadding(0, WindowUtils.getStatusBarHeight(getActivity()),
                0, navBarHeight);
        playPauseDrawable = new PlayPauseDrawable(getActivity());
        this.playPauseDrawable.setPauseBarHeight(35);
        mFloatingButton.setImageDrawable(this.playPauseDrawable);
        // setElevation exists only from Lollipop, so older versions keep the button's default
        // elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingButton.setElevation(0);
        }
        // Despite its name, this sets up the visualizer on the player's audio session.
        showNoLyricText();
    }

    @Override
    protected void refreshPlayback() {
        super.refreshPlayback();
        try {
            loadFavoriteId();
            // The icon follows whether the service is playing right now, unlike the fixed values
            // the playback callbacks pass.
            setSwipeEnabled(PlaybackService.isPlaying());
            loadLyricFor(PlaybackService.getCurrentTrack());
            showNoLyricText();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(CircularSeekBar circularSeekBar) {
        //Not use
    }

    @Override
    public void onStopTrackingTouch(CircularSeekBar circularSeekBar) {
        //Not use

    }

    @Override
    public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
        // Only user-flagged changes seek the player, using progress on the duration scale set by
        // loadFavoriteId.
        if (fromUser) {
            try {
                PlaybackService.seek(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called again on each prepare and refresh so the visualizer follows the current audio
     * session. Failures are printed, not thrown.
     */
    private void showNoLyricText() {
        try {
            this.visualizerView.setupVisualizerFx(PlaybackService.getAudioSessionId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
