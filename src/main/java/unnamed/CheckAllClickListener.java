/*
 * Holds the track picker screen and passes each click that gets past the debounce to its
 * checkAllTrack; the view binder is taken by the constructor but not stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity;
import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity$$ViewBinder;

/**
 * Debounced click on the track picker's check-all button.
 */
public final class CheckAllClickListener extends DebouncingOnClickListener {
    private AddTrackToPlaylistActivity activity;

    public CheckAllClickListener(AddTrackToPlaylistActivity$$ViewBinder binder, AddTrackToPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is ignored; which tracks get checked is decided by
        // AddTrackToPlaylistActivity.
        this.activity.checkAllTrack();
    }
}
