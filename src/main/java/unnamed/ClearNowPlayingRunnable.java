/*
 * Blanks the title and artist in the main activity's header view and stops it, doing nothing when
 * that header view is null.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;

public final class ClearNowPlayingRunnable implements Runnable {
    private MainActivity activity;

    public ClearNowPlayingRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        if (MainActivity.getHeaderView(activity) != null) {
            MainActivity.getHeaderView(activity).setSongTile("");
            MainActivity.getHeaderView(activity).setSongArtist("");
            MainActivity.getHeaderView(activity).stop();
        }
    }
}
