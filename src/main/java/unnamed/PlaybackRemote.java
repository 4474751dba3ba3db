package unnamed;

/**
 * The player screen's repeat and shuffle buttons: change the mode and show the new one.
 */
public final class PlaybackRemote {

    public static void toggleRepeat(BasePlayerActivity activity) {
        PlaybackService.stopInternal();
        activity.onRepeatModeChanged(PlaybackService.getPlaybackMode());
    }

    public static void toggleShuffle(BasePlayerActivity activity) {
        PlaybackService.resume();
        activity.onShuffleChanged(PlaybackService.isRepeating());
    }
}
