/*
 * Runnable that finds the given track's index in the activity's track list and passes that index
 * to PlaybackService.seekTo.
 */
package unnamed;

import com.lanletor.media.artist.ArtistDetailActivity;
import com.lanletor.media.song.TrackInfo;

public final class ArtistDetailScrollTask implements Runnable {
    private ArtistDetailActivity activity;
    private TrackInfo info;

    public ArtistDetailScrollTask(ArtistDetailActivity artistDetailActivity, TrackInfo trackInfo) {
        this.activity = artistDetailActivity;
        this.info = trackInfo;
    }

    @Override
    public final void run() {
        // indexOf compares with equals, so an equal TrackInfo matches even if it is a different
        // object.
        PlaybackService.seekTo(ArtistDetailActivity.getTracks(this.activity).indexOf(info));
    }
}
