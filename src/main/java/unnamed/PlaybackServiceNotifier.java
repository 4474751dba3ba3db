package unnamed;

import com.lanletor.media.core.MediaPlaybackService;

public final class PlaybackServiceNotifier implements Runnable {
  private MediaPlaybackService service;

  public PlaybackServiceNotifier(MediaPlaybackService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    // Calls the playback controller's pause handler when this task runs.
    MediaPlaybackService.getPlaybackController(service).onPause2();
  }
}
