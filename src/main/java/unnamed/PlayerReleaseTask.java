/*
 * Tells the player's callback that playback has stopped when run, swallowing any exception so the
 * posting thread is unaffected.
 */
package unnamed;

/**
 * 播放释放任务
 */
final class PlayerReleaseTask implements Runnable {

    /**
     * 播放器
     */
    private MusicPlayer service;

    /**
     * 播放释放任务
     *
     * @param service 播放器
     */
    PlayerReleaseTask(MusicPlayer service) {

        super();
        this.service = service;

    }

    @Override
    public final void run() {

        try {

            // Both the callback lookup and the call are inside the try, so a missing callback is
            // ignored.
            this.service.getCallback().onPlaybackStopped();

        } catch (Exception e) {

        }
    }
}
