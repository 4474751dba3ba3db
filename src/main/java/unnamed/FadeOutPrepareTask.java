/*
 * Lowers the owner's volume step by step on the handler. Once the level reaches zero it prepares
 * the next track, so the old track fades out before the switch.
 */
package unnamed;

final class FadeOutPrepareTask implements Runnable {
    
    private MusicPlayer owner;

    FadeOutPrepareTask(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            if (this.owner.mediaPlayer != null) {
                this.owner.applyVolume();
                // The next run is posted before the volume drops, so the removeCallbacks below is
                // what cancels that already-queued run.
                this.owner.handler.postDelayed((Runnable)this, 100L);
                this.owner.volume = (float)(this.owner.volume - 0.2);
                if (this.owner.volume <= 0.0f) {
                    this.owner.handler.removeCallbacks((Runnable)this);
                    this.owner.prepareTrack();
                }
            }
        }
        catch (Exception ex) {}
    }
}
