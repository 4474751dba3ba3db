/*
 * Shows the floating controller and updates it with the owner's current track, which is read when
 * the task runs on the handler.
 */
package unnamed;

final class WidgetRefreshTask implements Runnable {
    
    private MusicPlayer owner;

    WidgetRefreshTask(final MusicPlayer owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        this.owner.notificationController.show();
        this.owner.notificationController.updateTrack(this.owner.currentTrack);
    }
}
