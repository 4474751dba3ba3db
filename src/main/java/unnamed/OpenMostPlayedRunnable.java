/*
 * Runnable that opens UserActionActivity through MainActivity.startActivityWithAnimation with a
 * bundle whose type_loader string is most_player.
 */
package unnamed;

import android.os.Bundle;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.fav.UserActionActivity;

public final class OpenMostPlayedRunnable implements Runnable {
    private MainActivity activity;

    public OpenMostPlayedRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        Bundle bundleMostPlayed = new Bundle();
        bundleMostPlayed.putString("type_loader", "most_player");
        MainActivity.startActivityWithAnimation(activity,
                UserActionActivity.class, bundleMostPlayed);
    }
}
