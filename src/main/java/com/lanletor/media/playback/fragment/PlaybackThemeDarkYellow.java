/*
 * Drives the dark yellow playback screen from playback events. It swaps the icons on the
 * play/pause, shuffle and repeat buttons and keeps a circular seek bar's max and progress in step
 * with the player. It also shows the add-to-playlist button only for tracks not excluded from
 * playlists. Moving the seek bar by hand seeks the player through PlaybackService, and
 * refreshPlayback resyncs all of this from the service's current state.
 */
package com.lanletor.media.playback.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.CircularSeekBarWithColor;

import unnamed.AppUtils;
import unnamed.DarkYellowArtworkResizer;
import unnamed.DarkYellowTrackRunnable;
import unnamed.PlaybackService;
import unnamed.WindowUtils;

public class PlaybackThemeDarkYellow extends BasePlaybackFragment implements CircularSeekBarWithColor.OnCircularSeekBarChangeListener {
    /**
     * Indexed by the repeat position in onPositionChanged, so that position must be 0, 1 or 2, or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private final int[] repeatIcons = new int[]{2130837830, 2130837835, 2130837837};
    @BindView(R.id.seekbar)
    public CircularSeekBarWithColor mCircularSeekBar;
    @BindView(R.id.shuffle_btn)
    public ImageButton shuffleBtn;
    @BindView(R.id.repeat)
    public ImageView mRepeatBtn;
    @BindView(R.id.play_pause_btn)
    public ImageButton pausePlayBtn;
    @BindView(R.id.playback_container)
    public View playbackContainer;
    @BindView(R.id.image_size)
    public View imageSize;
    @BindView(R.id.btn_add_playlist)
    public ImageButton mBtnAddPlaylist;
    private int navBarHeight;

    /**
     * Only picks the play/pause icon: true gives the first image, which the playing-state
     * callbacks pass, and false gives the second.
     */
    private void setSwipeEnabled(boolean swipePlayback) {
        pausePlayBtn.setImageResource(swipePlayback ? 2130837774 : 2130837782);
    }

    /**
     * Only toggles mBtnAddPlaylist: it is hidden for tracks excluded from playlists and shown
     * otherwise. A null track leaves it as it was.
     */
    private void loadLyricFor(TrackInfo track) {
        if (track != null) {
            try {
                mBtnAddPlaylist.setVisibility(track.isExcludedFromPlaylists() ? View.GONE : View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * With a media player, sets the seek bar's max to the track duration. Without one, it resets
     * progress to 0 and leaves the max unchanged.
     */
    private void loadFavoriteId() {
        try {
            if (PlaybackService.getMediaPlayer() != null) {
                int id = PlaybackService.getDuration();
                mCircularSeekBar.setMax(id);
            } else {
                mCircularSeekBar.setProgress(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackPaused() {
        super.onPlaybackPaused();
        setSwipeEnabled(false);
    }

    @Override
    protected void onPositionChanged(int position) {
        mRepeatBtn.setImageResource(repeatIcons[position]);
    }

    @Override
    public void onTrackUpdate(TrackInfo info) {
        super.onTrackUpdate(info);
        loadLyricFor(info);
    }

    @Override
    protected void onSwipeStateChanged(boolean onSwipe) {
        shuffleBtn.setImageResource(onSwipe ? 2130837855 : 2130837852);
    }

    @OnClick(R.id.btn_add_playlist)
    public void addTrackToPlaylist() {
        // Does nothing without a current track. Otherwise the work is posted to a Handler on the
        // calling thread's looper rather than run inside the click.
        if (this.track != null) {
            Handler handler = new Handler();
            handler.post(new DarkYellowTrackRunnable(this));
        }
    }

    @Override
    public void onResume2() {
        super.onResume2();
        setSwipeEnabled(true);
    }

    @Override
    public void onVolumeChanged(int percent) {
        // The value is applied as seek bar progress. The null check skips the update while the
        // seek bar field is unset.
        if (mCircularSeekBar != null) {
            mCircularSeekBar.setProgress(percent);
        }
    }

    @Override
    public void onPlaybackStopped() {
        super.onPlaybackStopped();
        setSwipeEnabled(false);
        if (mCircularSeekBar != null) mCircularSeekBar.setProgress(0);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // Progress is reset to 0 before the new max is read, so the bar starts empty for the
        // prepared track.
        if (mCircularSeekBar != null) mCircularSeekBar.setProgress(0);
        loadFavoriteId();
        setSwipeEnabled(true);
    }

    @Override
    protected Object createContentView() {
        return 2130903116;
    }

    @OnClick(R.id.btn_equalizer)
    public void gotoEqualizer() {
        Intent equalizer = AppUtils.getEqualizerIntent(getActivity());
        startActivity(equalizer);
    }

    @Override
    protected void initViews() {
        try {
            boolean hasNavBar = WindowUtils.hasNavigationBar(getActivity());
            // Top padding is the status bar height; bottom padding is the navigation bar height,
            // or 0 when there is no navigation bar.
            this.navBarHeight = hasNavBar
                    ? WindowUtils.getNavigationBarHeight((Context) getActivity()) : 0;
            this.playbackContainer.setPadding(0, WindowUtils.getStatusBarHeight(getActivity()),
                    0, navBarHeight);
            mCircularSeekBar.setOnSeekBarChangeListener(this);
            mTextNoLyric.setTextColor(ContextCompat.getColor(getActivity(), 2131558607));
            mLyricListView.setLrcTextColorUnSelect(ContextCompat.getColor(getActivity(), 2131558607));
            mLyricListView.setLrcTextColorSelected(ContextCompat.getColor(getActivity(), 2131558555));
            try {
                // Posted so the artwork resize runs later on the UI thread instead of during
                // initViews.
                imageSize.post(new DarkYellowArtworkResizer(this));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void refreshPlayback() {
        super.refreshPlayback();
        loadFavoriteId();
        // The icon follows the live playing flag here, unlike the fixed values passed by the
        // playback callbacks.
        setSwipeEnabled(PlaybackService.isPlaying());
        loadLyricFor(PlaybackService.getCurrentTrack());
    }

    @Override
    public void onStartTrackingTouch(CircularSeekBarWithColor circularSeekBar) {
        //Not use
    }

    @Override
    public void onStopTrackingTouch(CircularSeekBarWithColor circularSeekBar) {
        //Not use
    }

    @Override
    public void onProgressChanged(CircularSeekBarWithColor circularSeekBar, int progress, boolean fromUser) {
        // Only changes flagged as from the user seek. The progress is passed as the seek position,
        // on the scale set by setMax from the duration.
        if (fromUser) {
            try {
                PlaybackService.seek(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
