/*
 * Binder that exposes the playback service object directly to bound clients in the same process.
 */
package unnamed;

import android.os.Binder;

import com.lanletor.media.core.MediaPlaybackService;

public final class PlaybackBinder extends Binder {
  public final MediaPlaybackService service;

  public PlaybackBinder(MediaPlaybackService service) {
    super();
    this.service = service;
  }
}
