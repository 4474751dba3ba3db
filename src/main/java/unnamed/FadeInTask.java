package unnamed;

final class FadeInTask implements Runnable {
    
    private MusicPlayer owner;

    FadeInTask(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    /**
     * Raises the volume by 0.2 every 100 ms from 0 and stops once it has applied 1.0, which takes
     * five steps.
     */
    @Override
    public final void run() {
        try {
            if (this.owner.mediaPlayer != null) {
                this.owner.volume = Math.min(1.0f, (float)(this.owner.volume + 0.2));
                this.owner.applyVolume();
                if (this.owner.volume < 1.0f) {
                    this.owner.handler.postDelayed((Runnable)this, 100L);
                }
            }
        }
        catch (Exception ex) {}
    }
}
