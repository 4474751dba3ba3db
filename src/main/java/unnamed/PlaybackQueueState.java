/*
 * State holder for a playback queue that starts at index 0, with no track list, an id of -1 and no
 * uri.
 */
package unnamed;

import android.net.Uri;

import com.lanletor.media.song.TrackInfo;

import java.util.List;

public final class PlaybackQueueState extends BaseState {
    public int index = 0;
    public List<TrackInfo> tracks;
    public long id = -1;
    public Uri uri = null;

    public PlaybackQueueState() {
        Checks.checkState(true);
        this.tracks = null;
    }
}
