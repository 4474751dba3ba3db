/*
 * Receives the installed apps loaded for drive mode and stores them on the activity; the start of
 * loading needs no action.
 */
package unnamed;

import com.lanletor.media.drivemode.DriveModeActivity;

import java.util.List;

public final class DriveModeListCallback implements LoadCallback {

    private DriveModeActivity activity;

    public DriveModeListCallback(DriveModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFinished(Object data) {
        List list = (List) data;
        DriveModeActivity.setInstalledApps(activity, list);
    }

}
