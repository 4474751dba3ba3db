/*
 * When run, opens a PlaylistPickerDialog for the dark-yellow theme's current track. Any exception
 * is ignored.
 */
package unnamed;

import com.lanletor.media.playback.fragment.PlaybackThemeDarkYellow;

public final class DarkYellowTrackRunnable implements Runnable {
  private PlaybackThemeDarkYellow theme;

  public DarkYellowTrackRunnable(PlaybackThemeDarkYellow theme) {
    this.theme = theme;
  }

  @Override
  public final void run() {
    try {
      new PlaylistPickerDialog(this.theme.getContext(),
          this.theme.track).show();
    } catch (Exception e) {
    }
  }
}
