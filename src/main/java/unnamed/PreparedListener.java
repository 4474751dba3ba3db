/*
 * Continues once the MediaPlayer is prepared. It marks the owner prepared and tells the callback
 * and the notifier. It then starts playback with a fade-in and refreshes the widgets and the media
 * session.
 */
package unnamed;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    
    private MusicPlayer owner;

    PreparedListener(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        try {
            this.owner.prepared = true;
            if (this.owner.getCallback() != null) {
                this.owner.getCallback().onPlayerReady(mediaPlayer);
            }
            if (this.owner.notifier != null && this.owner.currentTrack != null) {
                // The notifier is told before setPlaying(true), so it receives the playing flag as
                // it stood before this track started.
                this.owner.notifier.onTrackChanged(this.owner.currentTrack, this.owner.isPlaying());
            }
            this.owner.setPlaying(true);
            this.owner.startPlayback();
            this.owner.updateWidgets();
            this.owner.playbackState = 1;
            this.owner.updateSession();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
