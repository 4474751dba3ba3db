/*
 * Fades playback out by 0.2 every 100 ms, then pauses the MediaPlayer and reports the new state to
 * the media session.
 */
package unnamed;

final class FadeOutTask implements Runnable {
    
    private MusicPlayer owner;

    FadeOutTask(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            if (this.owner.mediaPlayer != null) {
                this.owner.applyVolume();
                // Each run applies the current level before lowering it and posts itself again
                // first. Once the level is at or below zero, removeCallbacks cancels that queued
                // run.
                this.owner.handler.postDelayed((Runnable)this, 100L);
                this.owner.volume = (float)(this.owner.volume - 0.2);
                if (this.owner.volume <= 0.0f) {
                    this.owner.handler.removeCallbacks((Runnable)this);
                    this.owner.mediaPlayer.pause();
                    this.owner.playbackState = 2;
                    this.owner.updateSession();
                }
            }
        }
        catch (Exception ex) {}
    }
}
