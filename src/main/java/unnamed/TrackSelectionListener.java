/*
 * Callback that receives the track a user selects, such as a lyric search result.
 */
package unnamed;

import com.lanletor.media.song.TrackInfo;

public interface TrackSelectionListener {
    void onTrackSelected(TrackInfo trackInfo);
}
