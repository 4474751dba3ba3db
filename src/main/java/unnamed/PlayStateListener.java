/*
 * Receives player state notifications: a new track together with a favourite-update flag, a change
 * between playing and not playing, and a request to refresh.
 */
package unnamed;

import com.lanletor.media.song.TrackInfo;

public interface PlayStateListener {

    void onTrackChanged(TrackInfo trackInfo, boolean updateFavorite);

    void onPlayingChanged(boolean isPlaying);

    void onRefresh();
}
