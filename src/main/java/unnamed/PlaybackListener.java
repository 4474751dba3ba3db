/*
 * Receives playback events from the player: a ready MediaPlayer, a track change, a stop, and the
 * pause, play, next, previous and seek actions.
 */
package unnamed;

import android.media.MediaPlayer;

import com.lanletor.media.song.TrackInfo;

public interface PlaybackListener {

    void onPlayerReady(MediaPlayer player);

    void onTrackChanged(TrackInfo trackInfo);

    void onPlaybackStopped();

    void onPause2();

    void onPlay();

    void onNext();

    void onPrevious();

    void onSeek();
}
