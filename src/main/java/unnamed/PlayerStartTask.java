/*
 * When run, shows or hides the player's floating window controller according to its settings. When
 * showing, it also loads the current track from PlaybackService and schedules progress updates.
 * Exceptions are printed, not rethrown.
 */
package unnamed;

/**
 * 播放开始器任务
 */
final class PlayerStartTask implements Runnable {

    /**
     * 播放器
     */
    private MusicPlayer service;

    /**
     * 播放开始器任务
     *
     * @param service 播放器
     */
    PlayerStartTask(MusicPlayer service) {

        super();
        this.service = service;

    }

    @Override
    public final void run() {

        FloatingWindowController notification = this.service.notificationController;

        try {

            // The enabled flag is read on each run, so a change in settings takes effect the next
            // time this task runs.
            if (notification.floatingSettings.isEnabled()) {

                notification.show();
                // The track is set after show and before scheduleProgress, so progress updates
                // start with the track already in place.
                notification.updateTrack(PlaybackService.getCurrentTrack());
                notification.scheduleProgress();

            } else {

                notification.hide();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
