/*
 * Reports the result of a favorite insert: the track on success, or the error.
 */
package unnamed;

import com.lanletor.media.song.TrackInfo;

public interface FavoriteCallback {
    void onSuccess(TrackInfo track);

    void onFailure(Throwable t);
}
