/*
 * Background thread that saves the given track list under the main activity's favorite id through
 * PlaylistRepository.saveTracks.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;

import java.util.ArrayList;

public final class SaveTracksThread extends Thread {
    private MainActivity activity;

    private ArrayList tracks;

    public SaveTracksThread(MainActivity mainActivity, ArrayList arrayList) {
        super();
        activity = mainActivity;
        tracks = arrayList;
    }

    @Override
    public final void run() {
        PlaylistRepository.saveTracks(activity, MainActivity.getFavoriteId(activity), tracks);
    }
}
