package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity;
import com.lanletor.media.playlist.addtrack.AddTrackToPlaylistActivity$$ViewBinder;

/**
 * Debounced click on the track picker's add button: adds the checked tracks to the playlist.
 */
public final class AddTracksClickListener extends DebouncingOnClickListener {
    private AddTrackToPlaylistActivity activity;

    public AddTracksClickListener(AddTrackToPlaylistActivity$$ViewBinder binder, AddTrackToPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.addTrackToPlaylist();
    }
}
