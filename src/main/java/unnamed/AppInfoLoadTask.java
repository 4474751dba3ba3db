/*
 * Loads the installed package list on a background thread and reports to a load callback,
 * announcing the start on the UI thread before the work begins and handing the list over on the UI
 * thread afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import java.util.List;

public final class AppInfoLoadTask extends AsyncTask<Void, Void, List<PackageInfo>> {

    private Context context;

    private LoadCallback<List<PackageInfo>> callback;

    public AppInfoLoadTask(Context context, LoadCallback<List<PackageInfo>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        // The callback is used here without a null check, so it must be supplied.
        callback.onLoadStart();
    }

    @Override
    protected List<PackageInfo> doInBackground(Void... params) {
        return AppUtils.getInstalledPackages(context, false);
    }

    @Override
    protected void onPostExecute(List<PackageInfo> result) {
        try {
            if (callback != null) {
                callback.onLoadFinished(result);
            }
        } catch (Exception e) {

        }
    }

}
