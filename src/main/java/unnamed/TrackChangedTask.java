/*
 * Reports the owner's current track to the callback on the handler thread, reading the track only
 * when the task runs; failures are ignored.
 */
package unnamed;

final class TrackChangedTask implements Runnable {
    
    private MusicPlayer owner;

    TrackChangedTask(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            this.owner.callback.onTrackChanged(this.owner.currentTrack);
        }
        catch (Exception ex) {}
    }
}
