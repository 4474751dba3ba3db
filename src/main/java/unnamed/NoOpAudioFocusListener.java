/*
 * Audio focus listener that accepts every focus change and takes no action on any of them.
 */
package unnamed;

import android.media.AudioManager;

public final class NoOpAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public NoOpAudioFocusListener() {
        super();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // ignored.
    }

}
