/*
 * Runnable that opens the lyrics preview screen through MainActivity.startActivityWithAnimation,
 * passing no extras bundle.
 */
package unnamed;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.lyric.LrcActivityPreview;

public final class OpenLrcPreviewRunnable implements Runnable {
    private MainActivity activity;

    public OpenLrcPreviewRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.startActivityWithAnimation(activity,
                LrcActivityPreview.class, null);
    }
}
