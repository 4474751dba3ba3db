/*
 * When run, opens a playlist picker dialog for the white-red playback fragment's current track,
 * using the fragment's context.
 */
package unnamed;

import com.lanletor.media.playback.fragment.PlaybackThemeWhiteRed;

public final class PlaybackThemeWhiteRedLoadTask implements Runnable {
    private PlaybackThemeWhiteRed fragment;

    @Override
    public final void run() {
        new PlaylistPickerDialog(this.fragment.getContext(), this.fragment.track).show();
    }

    public PlaybackThemeWhiteRedLoadTask(PlaybackThemeWhiteRed fragment) {
        this.fragment = fragment;
    }
}
