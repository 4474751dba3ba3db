/*
 * Forwards two MediaPlayer info codes to the owner's callback and reports any other code as
 * unhandled.
 */
package unnamed;

import android.media.MediaPlayer;

final class InfoListener implements MediaPlayer.OnInfoListener {
    
    private MusicPlayer owner;

    InfoListener(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onInfo(final MediaPlayer mediaPlayer, final int n, final int n2) {
        // Code 701 calls onPrevious and 702 calls onSeek. Each returns true only when a callback
        // exists; otherwise the method falls through to false.
        if (701 == n && this.owner.getCallback() != null) {
            this.owner.getCallback().onPrevious();
            return true;
        }
        if (702 == n && this.owner.getCallback() != null) {
            this.owner.getCallback().onSeek();
            return true;
        }
        return false;
    }
}
