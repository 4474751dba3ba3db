/*
 * Drives a themed playback screen: it reacts to playback callbacks from BasePlaybackFragment by
 * swapping the play, repeat and shuffle icons, moving the seek bar and time labels, and showing
 * the add-to-playlist button only for local tracks. refreshPlayback and onPrepared read the
 * duration from PlaybackService to size the seek bar, while onVolumeChanged moves its progress.
 * User drags on the seek bar go back to PlaybackService.seek, and programmatic progress changes do
 * not. initViews tints the lyric views and buttons and pushes the header below the status bar.
 */
package com.lanletor.media.playback.fragment;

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

import unnamed.AppUtils;
import unnamed.PlaybackService;
import unnamed.PlaybackThemeWhiteRedLoadTask;
import unnamed.WindowUtils;

public class PlaybackThemeWhiteRed extends BasePlaybackFragment implements SeekBar.OnSeekBarChangeListener {
  /**
   * Indexed by the position passed to onPositionChanged, so that value must be 0, 1 or 2; any
   * other value throws ArrayIndexOutOfBoundsException.
   */
  private final int[] repeatIcons = new int[]{2130837830, 2130837833, 2130837831};
  /**
   * Paired by index with the five lyric buttons in initViews, so its length must equal the length
   * of that array.
   */
  private final int[] lrcButtonIcons = new int[]{
      2130837897, 2130837896, 2130837894, 2130837895, 2130837893,
  };
  @BindView(R.id.track_progress) public SeekBar mSongProgress;
  @BindView(R.id.track_current_time) public TextView mCurrentTime;
  @BindView(R.id.track_total_time) public TextView mTotalTime;
  @BindView(R.id.action_shuffle) public ImageButton shuffleBtn;
  @BindView(R.id.action_repeat) public ImageView mRepeatBtn;
  @BindView(R.id.action_play) public ImageButton pausePlayBtn;
  @BindView(R.id.place_drag_lrc) public View mDragLrcView;
  @BindView(R.id.place_headers_layou) public View mLayoutHeader;
  @BindView(R.id.create_note) public ImageButton mBtnAddPlaylist;

  @Override public final void onPlaybackPaused() {
    super.onPlaybackPaused();
    setSwipeEnabled(false);
  }

  @Override protected final void onPositionChanged(int position) {
    mRepeatBtn.setImageResource(repeatIcons[position]);
  }

  @Override public final void onTrackUpdate(TrackInfo track) {
    super.onTrackUpdate(track);
    // A new track starts the bar at zero until the next position update moves it.
    mSongProgress.setProgress(0);
    loadLyricFor(track);
  }

  /**
   * Sets only the pausePlayBtn image: callers pass true after resume or prepare, false after pause
   * or stop, and the live isPlaying flag on refresh.
   */
  private void setSwipeEnabled(boolean ready) {
    pausePlayBtn.setImageResource(ready ? 2130837774 : 2130837782);
  }

  private void loadLyricFor(TrackInfo track) {
    // Online tracks hide the add-to-playlist button and local ones show it; a null track leaves
    // the visibility as it was.
    if (track != null) mBtnAddPlaylist.setVisibility((track.isOnline()) ? View.GONE : View.VISIBLE);
  }

  @Override protected final void onSwipeStateChanged(boolean state) {
    shuffleBtn.setImageResource(state ? 2130837853 : 2130837852);
  }

  @OnClick(R.id.create_note) public void addTrackToPlaylist() {
    // track is the base class field; with no track loaded the click does nothing.
    if (track != null) {
      try {
        // Posting to a Handler on the calling thread's Looper runs the task after this click
        // handler returns, not inside it.
        new Handler().post(new PlaybackThemeWhiteRedLoadTask(this));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public final void onResume2() {
    super.onResume2();
    setSwipeEnabled(true);
  }

  @Override public final void onPlaybackStopped() {
    super.onPlaybackStopped();
    setSwipeEnabled(false);
    mSongProgress.setProgress(0);
  }

  @Override protected final Object createContentView() {
    return 2130903120;
  }

  @OnClick(R.id.btn_equalizer) public void gotoEqualizer() {
    startActivity(AppUtils.getEqualizerIntent(getActivity()));
  }

  @Override protected final void initViews() {
    // Top padding equal to the status bar height keeps the header content from sitting under the
    // status bar.
    mLayoutHeader.setPadding(0, WindowUtils.getStatusBarHeight(getActivity()), 0, 0);
    mSongProgress.setOnSeekBarChangeListener(this);
    mTextNoLyric.setTextColor(ContextCompat.getColor(getActivity(), 2131558585));
    mLyricListView.setLrcTextColorUnSelect(ContextCompat.getColor(getActivity(), 2131558585));
    mLyricListView.setLrcTextColorSelected(ContextCompat.getColor(getActivity(), 2131558556));
    View[] buttons = new View[]{
        mBtnSpeedLrc, mBtnSlowLrc, mBtnResetLrc, mBtnSearchLrc,
        mBtnEditLyric,
    };
    // Each cast needs these five views to be ImageButtons; index i picks the matching icon from
    // lrcButtonIcons, tinted with one shared color.
    for (int i = 0; i < buttons.length; i++) {
      ((ImageButton) buttons[i]).setImageDrawable(WindowUtils.tintDrawable(getActivity(),
          lrcButtonIcons[i], ContextCompat.getColor(getContext(), 2131558585)));
    }
  }

  /**
   * The value is used as a playback position in milliseconds passed to formatDuration; any
   * exception while updating the label or bar is swallowed and the update is dropped.
   */
  @Override public final void onVolumeChanged(int position) {
    try {
      mCurrentTime.setText(AppUtils.formatDuration((long) position));
      // This setProgress reaches onProgressChanged with fromUser false, so it does not seek.
      mSongProgress.setProgress(position);
    } catch (Exception e) {
      // ignored
    }
  }

  @Override protected final void refreshPlayback() {
    super.refreshPlayback();
    loadFavoriteId();
    setSwipeEnabled(PlaybackService.isPlaying());
    loadLyricFor(PlaybackService.getCurrentTrack());
  }

  private void loadFavoriteId() {
    // Without a media player there is no duration, so only progress is reset; the max and
    // total-time text keep their previous values.
    if (PlaybackService.getMediaPlayer() != null) {
      int duration = PlaybackService.getDuration();
      mTotalTime.setText(AppUtils.formatDuration((long) duration));
      mSongProgress.setMax(duration);
    } else {
      mSongProgress.setProgress(0);
    }
  }

  @Override public final void onPrepared() {
    super.onPrepared();
    loadFavoriteId();
    setSwipeEnabled(true);
  }

  /**
   * Switches at offset 0.2: below it the lyric area has no top padding and the header is
   * transparent, from 0.2 up both get a padding dimension and a solid color. Example: 0.1 gives
   * padding 0, 0.5 gives the dimension.
   */
  @Override public void onPanelSlide(View panel, float offset) {
    mDragLrcView.setPadding(0, (offset < 0.2F) ? 0 : getActivity()
        .getResources().getDimensionPixelSize(2131296427), 0, 0);
    mLayoutHeader.setBackgroundColor((offset < 0.2F) ? Color.TRANSPARENT :
        ContextCompat.getColor(getContext(), 2131558585));
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only user drags seek, so setProgress calls from position updates never feed back into the
    // player.
    if (fromUser) {
      try {
        PlaybackService.seek(progress);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
