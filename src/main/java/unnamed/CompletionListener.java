/*
 * Decides what plays after a track ends, reading the owner's playlist, index, repeat mode and
 * shuffle flag directly.
 */
package unnamed;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
    
    private MusicPlayer owner;

    CompletionListener(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        // An empty playlist does nothing. Repeat-one is checked before shuffle, so it wins over
        // shuffle, and shuffle never reaches the end-of-list case. Example: four tracks at index 3
        // with repeat 0 and no shuffle stop playback; with repeat 2 they restart at index 0.
        if (!owner.playlist.isEmpty()) {
            // repeat mode 1: repeat current track, 2: repeat whole playlist
            if (owner.repeatMode == 1) {
                owner.playInThread(owner.playIndex.intValue());
            }
            else if (owner.shuffle) {
                owner.playInThread(owner.randomIndex());
            }
            else if (owner.playIndex.intValue() < owner.playlist.size() - 1) {
                owner.playIndex.increment();
                owner.playInThread(owner.playIndex.intValue());
            }
            else if (owner.repeatMode == 2) {
                owner.playInThread(0);
                owner.resetIndex();
            }
            else {
                owner.stop();
            }
        }
    }
}
