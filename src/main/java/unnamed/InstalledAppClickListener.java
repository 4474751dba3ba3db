/*
 * Saves the tapped package as the drive-mode app for the adapter's mode and closes the picker.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class InstalledAppClickListener implements View.OnClickListener {

    private InstalledAppAdapter adapter;

    private PackageInfo info;

    InstalledAppClickListener(InstalledAppAdapter adapter, PackageInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 writes the first slot and 1 the second; any other value saves nothing, and the
        // activity is finished in every case, which needs the adapter's context to be an
        // AppCompatActivity.
        if (adapter.mode == 0) {
            DriveModeSettings.getInstance(adapter.context).setFirstApp(info.packageName);
        } else if (adapter.mode == 1) {
            DriveModeSettings.getInstance(adapter.context).setSecondApp(info.packageName);
        }
        ((AppCompatActivity) adapter.context).finish();
    }

}
