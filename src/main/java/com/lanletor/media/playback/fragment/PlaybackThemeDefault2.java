/*
 * Runs a playback screen built around a circular seek bar, a floating play/pause button and a
 * background image. Base-fragment callbacks update these views. Position ticks move the bar and a
 * remaining-time countdown. Prepare and refresh set the bar's maximum from the service duration
 * and replay a fade on the background. Pause, stop and resume morph the button drawable. initViews
 * must run before any callback that reaches setSwipeEnabled, because it creates the drawable that
 * method uses.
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
import com.lanletor.media.widgets.CircularSeekBar2;
import com.lanletor.media.widgets.playpauseview.PlayPauseDrawable;

import unnamed.AppUtils;
import unnamed.DefaultTheme2AnimationListener;
import unnamed.PlaybackService;
import unnamed.WindowUtils;

@SuppressWarnings("ConstantConditions")
public class PlaybackThemeDefault2 extends BasePlaybackFragment implements CircularSeekBar2.OnCircularSeekBarChangeListener {

    @BindView(R.id.playback_background)
    public ImageView playbackBackground;

    @BindView(R.id.button_repeat)
    public ImageView mRepeatBtn;
    @BindView(R.id.button_shuffle)
    public ImageButton shuffleBtn;
    @BindView(R.id.seekBar2)
    public CircularSeekBar2 mCircularSeekBar;

    @BindView(R.id.button_pause_play)
    public FloatingActionButton mFloatingButton;

    @BindView(R.id.countdown_time)
    public TextView mCountDownTime;

    @BindView(R.id.playback_container)
    public View playbackContainer;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    private PlayPauseDrawable playPauseDrawable;
    private final int[] repeatIcons = new int[]{
            R.drawable.ic_repeat_white_24dp,
            R.drawable.ic_repeat_one_white_24dp,
            R.drawable.ic_repeat_one_no_white_24dp
    };

    private int navBarHeight;

    /**
     * Exposes the private fade-out animation to outside code; it stays null until loadLyricFor has
     * run once.
     */
    public static Animation getFadeOutAnimation(PlaybackThemeDefault2 fragment) {
        return fragment.fadeOutAnimation;
    }

    /**
     * true morphs the button drawable to the pause shape and false to the play shape, both
     * animated; playPauseDrawable must already exist.
     */
    private void setSwipeEnabled(boolean enable) {
        if (enable) {
            playPauseDrawable.transformToPause(true);
        } else {
            playPauseDrawable.transformToPlay(true);
        }
    }

    /**
     * Restarts the fade-in on the background for track. Both animations are cancelled and the
     * view's animation cleared first, so a fade still running from an earlier call stops before
     * the new one starts. Each animation is loaded once and then reused. A null track leaves the
     * view untouched, and any exception is printed and swallowed.
     */
    private void loadLyricFor(TrackInfo track) {
        if (track == null) {
            return;
        }
        try {
            if (fadeInAnimation != null) {
                fadeInAnimation.cancel();
            }
            if (fadeOutAnimation != null) {
                fadeOutAnimation.cancel();
            }
            playbackBackground.clearAnimation();

            if (fadeOutAnimation == null) {
                fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            }

            if (fadeInAnimation == null) {
                fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            }
            DefaultTheme2AnimationListener listener = new DefaultTheme2AnimationListener(this, track);
            playbackBackground.startAnimation(fadeInAnimation);
            fadeInAnimation.setAnimationListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a media player the bar is reset to 0. Otherwise its maximum becomes the service
     * duration, so progress values share that scale.
     */
    private void loadFavoriteId() {
        if (PlaybackService.getMediaPlayer() == null) {
            mCircularSeekBar.setProgress(0);
        } else {
            mCircularSeekBar.setMax(PlaybackService.getDuration());
        }
    }

    @Override
    public final void onPlaybackPaused() {
        super.onPlaybackPaused();
        setSwipeEnabled(false);
    }

    @Override
    protected final void onPositionChanged(int position) {
        // position indexes repeatIcons, so it must be 0, 1 or 2; any other value throws
        // ArrayIndexOutOfBoundsException.
        mRepeatBtn.setImageResource(repeatIcons[position]);
    }

    @Override
    protected final void onSwipeStateChanged(boolean shuffleEnabled) {
        shuffleBtn.setImageResource(shuffleEnabled ? R.drawable.ic_shuffle_white_24dp : R.drawable.ic_shuffle_open_white_24dp);
    }

    @Override
    public final void onResume2() {
        super.onResume2();
        setSwipeEnabled(true);
    }

    @Override
    public final void onVolumeChanged(int position) {
        // Remaining time is duration minus position: duration 240000 and position 60000 show
        // formatTime(180000).
        mCountDownTime.setText(AppUtils.formatTime(PlaybackService.getDuration() - position));
        mCircularSeekBar.setProgress(position);
    }

    @Override
    public final void onPlaybackStopped() {
        super.onPlaybackStopped();
        setSwipeEnabled(false);
        mCircularSeekBar.setProgress(0);
    }

    @Override
    public final void onPrepared() {
        super.onPrepared();
        // Progress goes back to 0 before loadFavoriteId sets the new maximum, so the previous
        // track's position is not shown against the new length.
        mCircularSeekBar.setProgress(0);
        setSwipeEnabled(true);
        loadFavoriteId();
        loadLyricFor(PlaybackService.getCurrentTrack());
    }

    @Override
    protected final Object createContentView() {
        return R.layout.fragment_playback_default2;
    }

    @Override
    protected final void initViews() {
        mCircularSeekBar.setOnSeekBarChangeListener(this);
        // Without a navigation bar the bottom padding is 0; the top padding is the status bar
        // height, keeping content clear of both system bars.
        navBarHeight = WindowUtils.hasNavigationBar(getActivity()) ? WindowUtils.getNavigationBarHeight((Context) getActivity()) : 0;
        playbackContainer.setPadding(0, WindowUtils.getStatusBarHeight(getActivity()), 0, navBarHeight);
        playPauseDrawable = new PlayPauseDrawable(getActivity());
        playPauseDrawable.setPauseBarHeight(35f);
        mFloatingButton.setImageDrawable(playPauseDrawable);
        // setElevation exists on View only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingButton.setElevation(0);
        }
    }

    @Override
    protected final void refreshPlayback() {
        super.refreshPlayback();
        loadFavoriteId();
        setSwipeEnabled(PlaybackService.isPlaying());
        loadLyricFor(PlaybackService.getCurrentTrack());
    }

    @Override
    public void onProgressChanged(CircularSeekBar2 seekBar, int position, boolean fromUser) {
        // Only user drags seek. setProgress calls from onVolumeChanged arrive with fromUser false,
        // so updating the bar does not seek the service.
        if (fromUser) {
            try {
                PlaybackService.seek(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(CircularSeekBar2 seekBar) {

    }

    @Override
    public void onStopTrackingTouch(CircularSeekBar2 seekBar) {

    }

}
