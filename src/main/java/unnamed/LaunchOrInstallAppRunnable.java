/*
 * Takes the package name from the main activity's ext tool and opens that app when installed,
 * otherwise opens its store page through AppUtils.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lanletor.media.activities.MainActivity;

public final class LaunchOrInstallAppRunnable implements Runnable {
    private MainActivity activity;

    public LaunchOrInstallAppRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        String packageName = MainActivity.getExtTool(activity).getPackageName();
        if (!AppUtils.isPackageInstalled(activity.getApplicationContext(), packageName)) {
            AppUtils.openStorePage(activity.getApplicationContext(), packageName);
            return;
        }
        Context context = activity.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // then nothing starts.
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
