/*
 * Listener for the artist info screen's blur-zoom layout; stateChanged ignores its argument and
 * does nothing.
 */
package unnamed;

import com.lanletor.media.artist.ArtistInfoActivity;
import com.lanletor.media.widgets.BlurZoomCoordinatorLayout;

public final class ArtistInfoStateListener implements BlurZoomCoordinatorLayout.OnStateChangedListener {
    private ArtistInfoActivity activity;

    public ArtistInfoStateListener(ArtistInfoActivity artistInfoActivity) {
        this.activity = artistInfoActivity;
    }

    @Override
    public final void stateChanged(boolean bl) {
    }
}
