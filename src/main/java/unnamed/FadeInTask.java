package unnamed;

final class FadeInTask implements Runnable {
    
    private MusicPlayer owner;

    FadeInTask(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    /**
     * Raises the volume by 0.2 every 100 ms from 0. The repost is queued before the check and
     * removed once the volume reaches 1.0, which takes about five steps.
     */
    @Override
    public final void run() {
        try {
            if (this.owner.mediaPlayer != null) {
                this.owner.mediaPlayer.setVolume(this.owner.volume, this.owner.volume);
                this.owner.handler.postDelayed((Runnable)this, 100L);
                this.owner.volume = (float)(this.owner.volume + 0.2);
                if (this.owner.volume >= 1.0f) {
                    this.owner.handler.removeCallbacks((Runnable)this);
                }
            }
        }
        catch (Exception ex) {}
    }
}
