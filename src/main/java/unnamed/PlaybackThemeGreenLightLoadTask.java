/*
 * When run, opens a playlist picker dialog for the green-light playback fragment's current track,
 * using the fragment's context.
 */
package unnamed;

import com.lanletor.media.playback.fragment.PlaybackThemeGreenLight;

public final class PlaybackThemeGreenLightLoadTask implements Runnable {
    private PlaybackThemeGreenLight fragment;

    @Override
    public final void run() {
        new PlaylistPickerDialog(this.fragment.getContext(), this.fragment.track).show();
    }

    public PlaybackThemeGreenLightLoadTask(PlaybackThemeGreenLight fragment) {
        this.fragment = fragment;
    }
}
