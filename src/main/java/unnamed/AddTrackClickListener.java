/*
 * Debounced click handler that forwards each accepted click to the white-red playback fragment's
 * addTrackToPlaylist. The view binder passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.fragment.PlaybackThemeWhiteRed;
import com.lanletor.media.playback.fragment.PlaybackThemeWhiteRed$$ViewBinder;

public final class AddTrackClickListener extends DebouncingOnClickListener {
    private PlaybackThemeWhiteRed fragment;

    @Override
    public final void doClick(View view) {
        this.fragment.addTrackToPlaylist();
    }

    public AddTrackClickListener(PlaybackThemeWhiteRed$$ViewBinder playbackThemeWhiteRed$$ViewBinder, PlaybackThemeWhiteRed fragment) {
        this.fragment = fragment;
    }
}
