/*
 * Debounced click handler that forwards each accepted click to the white-red playback fragment's
 * gotoEqualizer. The view binder passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.fragment.PlaybackThemeWhiteRed;
import com.lanletor.media.playback.fragment.PlaybackThemeWhiteRed$$ViewBinder;

public final class EqualizerClickListener extends DebouncingOnClickListener {
    private PlaybackThemeWhiteRed fragment;

    @Override
    public final void doClick(View view) {
        this.fragment.gotoEqualizer();
    }

    public EqualizerClickListener(PlaybackThemeWhiteRed$$ViewBinder playbackThemeWhiteRed$$ViewBinder, PlaybackThemeWhiteRed fragment) {
        this.fragment = fragment;
    }
}
