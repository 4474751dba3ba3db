/*
 * Runs a player shown over the lock screen. onCreate shows the window above the keyguard, binds
 * the views, sets up the slide-to-close gesture and starts a ClockTimer. Each onResume calls
 * updateTrack, which copies title, artist, cover, duration and play state from PlaybackService and
 * restarts progressRunnable on the activity's handler. The button handlers change playback through
 * the service and then refresh the views after a short delay. onDestroy cancels the clock, drops
 * all queued handler work and unbinds the views, in that order.
 */
package com.lanletor.media.core.lock;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import unnamed.AppUtils;
import unnamed.ClockTimer;
import unnamed.PlaybackService;
import unnamed.ProgressUpdater;

/**
 * Full-screen player shown over the keyguard: clock, current track, progress and play controls.
 * Sliding the bottom text to the right closes it.
 */
public class LockScreenActivity extends Activity {
    public TextView mSlideText;
    public TextView txvLayoutUnlockTime;
    public TextView txvLayoutUnlockDay;
    public TextView tvCurrentTime;
    public TextView tvTotalTime;
    public TextView tvSongTitle;
    public TextView tvSongArtist;
    public ProgressBar progress;
    public ImageView cover;
    public ImageView panningView;
    public ImageView btnPlausePlay;

    /**
     * Scratch strings of ClockTimer (hour, minute, day, month and weekday text).
     */
    private String cachedTitle = "";
    private String cachedArtist = "";
    private String cachedAlbum = "";
    private String cachedTime = "";
    private String cachedCover = "";
    /**
     * Every runnable posted here, the progress updates and the delayed track refreshes, is removed
     * in onDestroy with one call.
     */
    private Handler handler = new Handler();
    private Runnable progressRunnable = new ProgressUpdater(this);
    private ClockTimer clockTimer;
    private Unbinder unbinder;
    private float slideStartX;

    /**
     * Static accessors to the private fields above, for objects that hold a reference to this
     * activity.
     */
    public static String getCachedTitle(LockScreenActivity a) { return a.cachedTitle; }
    public static void setCachedTitle(LockScreenActivity a, String s) { a.cachedTitle = s; }
    public static String getCachedArtist(LockScreenActivity a) { return a.cachedArtist; }
    public static void setCachedArtist(LockScreenActivity a, String s) { a.cachedArtist = s; }
    public static String getCachedAlbum(LockScreenActivity a) { return a.cachedAlbum; }
    public static void setCachedAlbum(LockScreenActivity a, String s) { a.cachedAlbum = s; }
    public static String getCachedTime(LockScreenActivity a) { return a.cachedTime; }
    public static void setCachedTime(LockScreenActivity a, String s) { a.cachedTime = s; }
    public static String getCachedCover(LockScreenActivity a) { return a.cachedCover; }
    public static void setCachedCover(LockScreenActivity a, String s) { a.cachedCover = s; }
    public static Handler getHandler(LockScreenActivity a) { return a.handler; }
    public static Runnable getProgressRunnable(LockScreenActivity a) { return a.progressRunnable; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SHOW_WHEN_LOCKED lets the window appear above the keyguard, and FLAG_FULLSCREEN
        // hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lock_screen);
        unbinder = ButterKnife.bind(this);
        mSlideText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The raw screen X is recorded at touch-down. On release the activity closes only
                // when the finger moved right by more than half the text view's width. Example:
                // with a width of 600 and touch-down at 100, release at 450 gives 350 > 300 and
                // finishes, while release at 380 gives 280 and stays. Returning true keeps the
                // whole gesture on this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    slideStartX = event.getRawX();
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getRawX() - slideStartX > v.getWidth() / 2) {
                    finish();
                }
                return true;
            }
        });
        clockTimer = new ClockTimer(this, 0, 0);
        clockTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the views match the service whenever the activity comes to
        // the front.
        updateTrack();
    }

    @Override
    protected void onDestroy() {
        clockTimer.cancel();
        // A null token removes every pending callback and message, including delayed updateTrack
        // runnables, before the views are unbound.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }

    private void updateTrack() {
        TrackInfo track = PlaybackService.getCurrentTrack();
        // With no current track, the lock screen closes itself.
        if (track == null) {
            finish();
            return;
        }
        tvSongTitle.setText(track.title);
        tvSongArtist.setText(track.artist);
        Bitmap art = PlaybackService.getAlbumArt();
        // With no art, the previous cover stays in place.
        if (art != null) {
            cover.setImageBitmap(art);
        }
        int duration = PlaybackService.getDuration();
        // The progress maximum is the duration in whatever unit PlaybackService reports, and the
        // same value is formatted for the total-time label.
        progress.setMax(duration);
        tvTotalTime.setText(AppUtils.formatDuration(duration));
        setPlayState(PlaybackService.isPlaying());
        // Removing first keeps a single progressRunnable queued instead of stacking another copy
        // on every resume or track change.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void setPlayState(boolean playing) {
        // Same pause/play icons as the mini player.
        btnPlausePlay.setImageResource(playing ? 2130837605 : 2130837606);
    }

    public void next() {
        PlaybackService.next(this);
        // The track is re-read 500 ms after the skip rather than at once, on the same handler that
        // onDestroy clears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTrack();
            }
        }, 500);
    }

    public void previous() {
        PlaybackService.previous(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTrack();
            }
        }, 500);
    }

    public void pausePlay() {
        // The state is read before toggling, so the icon is set to the opposite of what it was.
        // Progress updates restart after 500 ms only when going from paused to playing.
        boolean playing = PlaybackService.isPlaying();
        PlaybackService.toggle(this);
        setPlayState(!playing);
        if (!playing) {
            handler.postDelayed(progressRunnable, 500);
        }
    }
}
