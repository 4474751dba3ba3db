package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.lanletor.media.drivemode.InstalledAppListActivity;

import java.util.List;

/**
 * Callback that shows the installed apps once they are loaded.
 */
public final class InstalledAppListCallback implements LoadCallback<List<PackageInfo>> {

    private InstalledAppListActivity activity;

    /**
     * @param activity activity that shows the installed app list.
     */
    public InstalledAppListCallback(InstalledAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    /**
     * Method that shows the dialog loading screen.
     */
    public final void onLoadStart() {
        // Any failure while showing the dialog is ignored.
        try {
            InstalledAppListActivity.setProgressDialog
                    (activity, ProgressDialog.show(activity, null, "Loading application info..."));
        } catch (Exception e) {
            // no-op
        }
    }

    @Override
    public final void onLoadFinished(List<PackageInfo> data) {
        // A failure to dismiss the dialog is ignored; errors while filling the list are logged.
        try {
            InstalledAppListActivity.getProgressDialog(activity).dismiss();
        } catch (Exception e) {
            // no-op
        }
        try {
            // Cleared before adding, so a reload replaces the cached list rather than appending to
            // it.
            InstalledAppListActivity.getPackageInfos(activity).clear();
            InstalledAppListActivity.getPackageInfos(activity).addAll(data);

            // Unlike the cached list, the adapter is appended to, not cleared.
            InstalledAppListActivity.getAdapter(activity).addAll(data);
            activity.installedAppList.setAdapter(InstalledAppListActivity.getAdapter(activity));
        } catch (Exception e) {
            Log.e("InstalledAppListCallback", "Failed to show installed app list", e);
        }

    }

}
