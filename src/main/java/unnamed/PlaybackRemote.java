package unnamed;

/**
 * The player screen's repeat and shuffle buttons: change the mode and show the new one.
 */
public final class PlaybackRemote {

    public static void toggleRepeat(BasePlayerActivity activity) {
        PlaybackService.cycleRepeat();
        activity.onRepeatModeChanged(PlaybackService.getRepeat());
    }

    public static void toggleShuffle(BasePlayerActivity activity) {
        PlaybackService.toggleShuffle();
        activity.onShuffleChanged(PlaybackService.isShuffle());
    }
}
