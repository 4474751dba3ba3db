package unnamed;

import com.lanletor.media.core.MediaPlaybackService;

public final class PlaybackServiceNotifier implements Runnable {
  private MediaPlaybackService service;

  public PlaybackServiceNotifier(MediaPlaybackService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    // Starts the freshly loaded list; with shuffle on, playNext picks a random track.
    service.playbackController.playNext();
  }
}
