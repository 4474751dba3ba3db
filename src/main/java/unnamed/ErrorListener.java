/*
 * Turns MediaPlayer errors into a skip. For each of the three handled codes, it asks the owner's
 * callback to move on and logs the matching error text.
 */
package unnamed;

import android.media.MediaPlayer;

final class ErrorListener implements MediaPlayer.OnErrorListener {
    
    private MusicPlayer owner;

    ErrorListener(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onError(final MediaPlayer mediaPlayer, final int i, final int j) {
        // The first argument is the error code. Codes other than the three cases are neither
        // skipped nor logged. The log line is written even when no callback is set.
        switch (i) {
            case 1: {
                if (this.owner.getCallback() != null) {
                    this.owner.getCallback().onNext();
                    new StringBuilder("MEDIA ERROR UNKNOWN ").append(j);
                }
                Logger2.logError("MEDIA ERROR UNKNOWN");
                break;
            }
            case 100: {
                if (this.owner.getCallback() != null) {
                    this.owner.getCallback().onNext();
                    new StringBuilder("MEDIA ERROR SERVER DIED ").append(j);
                }
                Logger2.logError("MEDIA ERROR SERVER DIED");
                break;
            }
            case 200: {
                if (this.owner.getCallback() != null) {
                    this.owner.getCallback().onNext();
                    new StringBuilder("MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK ").append(j);
                }
                Logger2.logError("MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK");
                break;
            }
        }
        // Returning false tells MediaPlayer the error was not handled, so Android then calls the
        // completion listener as well.
        return false;
    }
}
