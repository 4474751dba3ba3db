/*
 * Made by the add-tracks activity's view binder. Each accepted tap calls unCheckAllTrack on the
 * activity; the binder argument is not kept.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity;
import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity$$ViewBinder;

/**
 * Debounced click on the track picker's uncheck-all button.
 */
public final class UncheckAllClickListener extends DebouncingOnClickListener {
    private AddTrackToPlaylistActivity activity;

    public UncheckAllClickListener(AddTrackToPlaylistActivity$$ViewBinder binder, AddTrackToPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for taps that pass its shared gate.
        this.activity.unCheckAllTrack();
    }
}
