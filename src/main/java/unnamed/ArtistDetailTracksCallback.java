/*
 * Receives the artist's loaded tracks and hands them to the activity; the start of loading needs
 * no work here.
 */
package unnamed;

import com.lanletor.media.artist.ArtistDetailActivity;

import java.util.ArrayList;

public final class ArtistDetailTracksCallback implements LoadCallback {
    private ArtistDetailActivity activity;

    public ArtistDetailTracksCallback(ArtistDetailActivity artistDetailActivity) {
        this.activity = artistDetailActivity;
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadFinished(Object trackList) {
        // The cast sits outside the try, so a result that is not an ArrayList throws, while errors
        // from setTracks are swallowed.
        ArrayList tracks = (ArrayList) trackList;
        try {
            ArtistDetailActivity.setTracks(this.activity, tracks);
        }
        catch (Exception ex) {
        }
    }
}
