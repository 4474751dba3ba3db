/*
 * When run, opens a PlaylistPickerDialog for the track that PlaybackActivity.getTrack reports at
 * that moment, not at construction.
 */
package unnamed;

import com.lanletor.media.playback.PlaybackActivity;

public final class AddToPlaylistRunnable implements Runnable {
    private PlaybackActivity activity;

    public AddToPlaylistRunnable(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new PlaylistPickerDialog(activity, PlaybackActivity.getTrack(activity)).show();
    }
}
