/*
 * Adds the fragment's current track to, or removes it from, the store that matches the track's
 * kind. Online tracks go to FavoriteDatabase: insert takes the track object, and removal takes the
 * track's id. Local tracks go to PlaylistRepository, which takes the stored trackId followed by
 * the track's own id. Both methods do nothing when the fragment has no track, and both log any
 * exception instead of throwing.
 */
package unnamed;

import android.util.Log;

import com.lanletor.media.playback.fragment.BasePlaybackFragment;

public final class PlaylistActionListener implements PlaylistCallback {
  private BasePlaybackFragment fragment;
  /**
   * Used only on the local-track branches; the online branches ignore it.
   */
  private long trackId;

  public PlaylistActionListener(BasePlaybackFragment fragment, long trackId) {
    this.fragment = fragment;
    this.trackId = trackId;
  }

  @Override
  public final void addToPlaylist() {
    try {
      if (this.fragment.track != null) {
        if (this.fragment.track.isOnline()) {
          FavoriteDatabase.getInstance()
              .insertOnline(this.fragment.track, null);
        } else {
          PlaylistRepository.addTrack(this.fragment
              .getContext(), this.trackId, Long.valueOf(this.fragment.track.id));
        }
      }
    } catch (Exception e) {
      Log.e("PlaylistActionListener", "Adding track to list failed", e);
    }
  }

  @Override
  public final void removeFromPlaylist() {
    try {
      // With no current track, nothing is removed. Errors in either branch are logged.
      if (this.fragment.track == null) {
        return;
      }
      if (this.fragment.track.isOnline()) {
        FavoriteDatabase.getInstance()
            .removeOnline(this.fragment.track.id);
      } else {
        // removeTracks takes an array, so the single track id is wrapped in a one-element array.
        PlaylistRepository.removeTracks(this.fragment.getContext()
                .getContentResolver(), this.trackId, new long[] {
                Long.valueOf(this.fragment.track.id)
        });
      }
    } catch (Exception e) {
      Log.e("PlaylistActionListener", "Removing track from list failed", e);
    }
  }
}
