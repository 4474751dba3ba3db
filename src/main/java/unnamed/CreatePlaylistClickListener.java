/*
 * Debounced click handler that forwards each accepted click to the playlist fragment's
 * createPlaylist. The view binder passed to the constructor is only a parameter and is not stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playlist.PlaylistFragment;
import com.lanletor.media.playlist.PlaylistFragment$$ViewBinder;

public final class CreatePlaylistClickListener extends DebouncingOnClickListener {
    private PlaylistFragment fragment;

    @Override
    public final void doClick(View view) {
        this.fragment.createPlaylist();
    }

    public CreatePlaylistClickListener(PlaylistFragment$$ViewBinder playlistFragment$$ViewBinder, PlaylistFragment fragment) {
        this.fragment = fragment;
    }
}
