/*
 * Pushes the player's current position in milliseconds to the floating window's lyric list, then
 * reposts itself every 100 ms while playing. Once the player pauses, or with no window or player,
 * the loop ends until scheduleProgress starts it again.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lanletor.media.core.lyric.floating.FloatingViewWindows;

final class ProgressUpdateTask implements Runnable {
  private FloatingWindowController controller;

  ProgressUpdateTask(FloatingWindowController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
    MediaPlayer player = PlaybackService.getMediaPlayer();
    if (controller.floatingWindow == null || player == null) {
      return;
    }
    FloatingViewWindows window = controller.floatingWindow;
    long time = player.getCurrentPosition();
    window.lyricList.updateProgress(time);
    if (player.isPlaying()) {
      controller.handler.postDelayed(this, 100);
    }
  }

}
