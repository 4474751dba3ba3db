/*
 * Runs a light-coloured playback screen with a linear seek bar, time labels, a play/pause button,
 * shuffle and repeat icons, an album-art background and covers of the next two queued tracks.
 * Base-fragment callbacks feed it. Track updates reset progress and reload the queue covers.
 * Prepare and refresh set the bar maximum and total time from the service. Position ticks move the
 * bar and the current-time label. bindTrack picks the background from a URL or local album art.
 * initViews pads for the system bars, tints the lyric controls and schedules cover layout.
 */
package com.lanletor.media.playback.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AppUtils;
import unnamed.CoverLayoutRunnable;
import unnamed.PlaybackService;
import unnamed.PlaybackThemeGreenLightLoadTask;
import unnamed.WindowUtils;

@SuppressWarnings("ConstantConditions, deprecation")
public class PlaybackThemeGreenLight extends BasePlaybackFragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.text_total_time)
    public TextView mTotalTime;
    @BindView(R.id.seekBar)
    public SeekBar mSongProgress;

    @BindView(R.id.back_album_cover)
    public ImageView trackBackground;

    @BindView(R.id.text_current_time)
    public TextView mCurrentTime;

    @BindView(R.id.lightAddPlaylist)
    public ImageButton mBtnAddPlaylist;

    @BindView(R.id.button_pause_play)
    public ImageButton pausePlayBtn;

    @BindView(R.id.button_repeat)
    public ImageView mRepeatBtn;

    @BindView(R.id.button_shuffle)
    public ImageButton shuffleBtn;

    @BindView(R.id.playback_container)
    public View playbackContainer;

    @BindView(R.id.title_container)
    public View layoutActionBar;

    @BindView(R.id.backgroundCoverShadow)
    public View backgroundCoverShadow;

    @BindView(R.id.coverContainer)
    public View coverContainer;

    @BindView(R.id.imageSize)
    public View imageSize;

    @BindView(R.id.next_track_cover)
    public ImageView nextTrackCover;

    @BindView(R.id.third_track_cover)
    public ImageView thirdTrackCover;


    private final int[] repeatIcons = new int[]{R.drawable.repeat, R.drawable.repeat_one, R.drawable.no_repeat};
    private final int[] lyricButtonIcons = new int[]{
            R.drawable.lyric_speed,
            R.drawable.lyric_slow,
            R.drawable.lyric_undo,
            R.drawable.lyric_search,
            R.drawable.lyric_edit
    };

    /**
     * true (playing) shows the pause icon and false shows the play icon.
     */
    @SuppressWarnings("deprecation")
    private void setSwipeEnabled(boolean isPlaying) {
        pausePlayBtn.setImageResource(isPlaying ? R.drawable.ic_pause_white_48dp : R.drawable.ic_play_arrow_white_48dp);
    }

    /**
     * Shows the add-playlist button only for tracks that are not online; a null track leaves its
     * visibility as it was.
     */
    private void loadLyricFor(TrackInfo track) {
        if (track != null) {
            mBtnAddPlaylist.setVisibility(track.isOnline() ? View.GONE : View.VISIBLE);
        }
    }

    private void loadCoverImages() {

        // The queue must be non-null. An empty queue, or a current index near its end, simply
        // skips one or both covers, which then keep their previous image.
        List<TrackInfo> queue = PlaybackService.getQueue();

        int position = PlaybackService.getCurrentIndex() + 1;

        // For example, with current index 3, position is 4. nextTrackCover reads index 4 only if
        // size ≥ 5, and thirdTrackCover reads index 5 only if size ≥ 6.
        if (queue.size() > position) {
            Bitmap artwork = AppUtils.getArtworkBitmap(queue.get(position).path);
            if (artwork == null) {
                // A track with no artwork falls back to the nocover drawable, decoded anew on each
                // call.
                artwork = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.nocover);
            }
            nextTrackCover.setImageBitmap(artwork);
        }
        if (queue.size() > position + 1) {
            Bitmap artwork = AppUtils.getArtworkBitmap(queue.get(position + 1).path);
            if (artwork == null) {
                artwork = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.nocover);
            }
            thirdTrackCover.setImageBitmap(artwork);
        }
    }

    /**
     * Sets the seek bar's maximum and the total-time label from the service duration, so progress
     * and duration share one scale. With no media player, only the progress is reset to 0.
     */
    private void showNoLyricText() {
        if (PlaybackService.getMediaPlayer() == null) {
            mSongProgress.setProgress(0);
        } else {
            int duration = PlaybackService.getDuration();
            mTotalTime.setText(AppUtils.formatTime(duration));
            mSongProgress.setMax(duration);
        }
    }

    @Override
    public final void onPlaybackPaused() {
        super.onPlaybackPaused();
        setSwipeEnabled(false);
    }

    @Override
    protected final void onPositionChanged(int position) {
        // position indexes repeatIcons, so only 0, 1 and 2 are valid; other values throw
        // ArrayIndexOutOfBoundsException.
        mRepeatBtn.setImageResource(repeatIcons[position]);
    }

    @Override
    public final void onTrackUpdate(TrackInfo track) {
        super.onTrackUpdate(track);
        // Progress returns to 0 for the new track before the button visibility and the queue
        // covers are refreshed.
        mSongProgress.setProgress(0);
        loadLyricFor(track);
        loadCoverImages();
    }

    @Override
    protected final void onSwipeStateChanged(boolean shuffleEnabled) {
        shuffleBtn.setImageResource(shuffleEnabled ? R.drawable.shuffle : R.drawable.shuffle_off);
    }

    @OnClick(R.id.lightAddPlaylist)
    public void addTrackToPlaylist() {
        // track is the base fragment's field; with no track the click does nothing.
        if (track == null) {
            return;
        }
        try {
            // new Handler() binds to the calling thread's Looper, so the task runs later on that
            // thread instead of inside the click callback.
            new Handler().post(new PlaybackThemeGreenLightLoadTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume2() {
        super.onResume2();
        setSwipeEnabled(true);
    }

    @Override
    public final void onVolumeChanged(int position) {
        try {
            mCurrentTime.setText(AppUtils.formatTime(position));
            mSongProgress.setProgress(position);
        } catch (Exception e) {

        }
    }

    @Override
    protected final void bindTrack(TrackInfo track) {
        super.bindTrack(track);
        try {

            // Online tracks load artworkUrl through Picasso, with the placeholder shown on error.
            // Local tracks use the service's album art or the same placeholder. A null track
            // throws inside the try and is only printed.
            if (track.isOnline()) {
                Picasso.with(getActivity()).load(track.artworkUrl).error(AppUtils.getPlaceholderDrawable(getContext())).into(trackBackground);
            } else {
                Bitmap bitmap = PlaybackService.getAlbumArt();
                if (bitmap == null) {
                    trackBackground.setImageDrawable(AppUtils.getPlaceholderDrawable(getContext()));
                } else {
                    trackBackground.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlaybackStopped() {
        super.onPlaybackStopped();
        setSwipeEnabled(false);
        mSongProgress.setProgress(0);
    }

    @Override
    public final void onPrepared() {
        super.onPrepared();
        showNoLyricText();
        setSwipeEnabled(true);
    }

    @Override
    protected final Object createContentView() {
        return R.layout.fragment_playback_green_light;
    }

    @OnClick(R.id.equalizer)
    public void gotoEqualizer() {
        startActivity(AppUtils.createEqualizerIntent(getActivity()));
    }

    @Override
    protected final void initViews() {

        int navBarHeight = WindowUtils.hasNavigationBar(getActivity()) ? WindowUtils.getNavigationBarHeight((Context) getActivity()) : 0;
        int statusHeight = WindowUtils.getStatusBarHeight(getActivity());
        playbackContainer.setPadding(0, statusHeight, 0, navBarHeight);
        mSongProgress.setOnSeekBarChangeListener(this);
        // The no-lyric text and unselected lyric lines share one light colour, while the selected
        // line uses the green accent.
        mTextNoLyric.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_lyric_no_lrc_color));
        mLyricListView.setLrcTextColorUnSelect(ContextCompat.getColor(getActivity(), R.color.light_lyric_no_lrc_color));
        mLyricListView.setLrcTextColorSelected(ContextCompat.getColor(getActivity(), R.color.green_light_colored));

        // Order matters: entry i gets lyricButtonIcons[i], so speed, slow, reset, search and edit
        // line up with lyric_speed, lyric_slow, lyric_undo, lyric_search and lyric_edit. Both
        // arrays hold five entries.
        View[] imageButtons = new View[]{
                mBtnSpeedLrc,
                mBtnSlowLrc,
                mBtnResetLrc,
                mBtnSearchLrc,
                mBtnEditLyric,
        };

        for (int i = 0; i < imageButtons.length; i++) {
            ((ImageButton) imageButtons[i]).setImageDrawable(WindowUtils.tintDrawable(getActivity(), lyricButtonIcons[i], ContextCompat.getColor(getContext(), R.color.light_lyric_no_lrc_color)));
        }


        try {
            // Posting runs CoverLayoutRunnable later on the UI thread rather than during
            // initViews.
            imageSize.post(new CoverLayoutRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadCoverImages();
    }

    @Override
    protected final void refreshPlayback() {
        super.refreshPlayback();
        showNoLyricText();
        setSwipeEnabled(PlaybackService.isPlaying());
        loadLyricFor(PlaybackService.getCurrentTrack());
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        // Below offset 0.2 the shadow is green_light and the action bar transparent, and from 0.2
        // up they switch. At 0.1 the bar is transparent; at 0.5 it is green_light and the shadow
        // trans_colored_shadow.
        backgroundCoverShadow.setBackgroundColor(slideOffset < 0.2f ? ContextCompat.getColor(getContext(), R.color.green_light) : ContextCompat.getColor(getContext(), R.color.trans_colored_shadow));
        layoutActionBar.setBackgroundColor(slideOffset < 0.2f ? Color.TRANSPARENT : ContextCompat.getColor(getContext(), R.color.green_light));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        // Only user drags seek. onVolumeChanged's setProgress calls arrive with fromUser false, so
        // they do not seek.
        if (fromUser) {
            PlaybackService.seek(position);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
