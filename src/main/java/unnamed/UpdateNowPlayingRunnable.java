/*
 * Copies a track's title and artist into the main activity header view and hands it the track,
 * skipping when no header view exists.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.song.TrackInfo;

public final class UpdateNowPlayingRunnable implements Runnable {
    private MainActivity activity;

    private TrackInfo track;

    public UpdateNowPlayingRunnable(MainActivity mainActivity, TrackInfo trackInfo) {
        activity = mainActivity;
        track = trackInfo;
    }

    @Override
    public final void run() {
        // Any failure, such as a null track, is swallowed, and steps already done stay applied, so
        // the header may be partly updated.
        try {
            if (MainActivity.getHeaderView(activity) != null) {
                MainActivity.getHeaderView(activity).setSongTile(track.title);
                MainActivity.getHeaderView(activity).setSongArtist(track.artist);
                MainActivity.getHeaderView(activity).setUriSong(track);
            }
        } catch (Exception ignored) {
        }
    }
}
