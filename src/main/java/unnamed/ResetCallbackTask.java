/*
 * Asks the owner's callback, on the handler thread, to move to the next track; a missing callback
 * is ignored.
 */
package unnamed;

final class ResetCallbackTask implements Runnable {
    
    private MusicPlayer owner;

    ResetCallbackTask(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        try {
            this.owner.callback.onNext();
        }
        catch (Exception ex) {}
    }
}
