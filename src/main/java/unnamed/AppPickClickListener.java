/*
 * Handles a tap on an app chosen for one of the two drive-mode shortcut slots. It stores the
 * chosen package name in the drive-mode settings, sets that slot's image from the shortcut
 * manager, and then hides the arc menu.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.view.View;

import com.lanletor.media.drivemode.DriveModeActivity;

public final class AppPickClickListener implements View.OnClickListener {

    private PackageInfo appInfo;
    /**
     * Picks the slot. 0 writes the first app, 1 writes the second, and any other value changes no
     * setting but still hides the menu.
     */
    private int action;

    private DriveModeActivity activity;


    public AppPickClickListener(DriveModeActivity driveModeActivity, int action, PackageInfo appInfo) {
        this.activity = driveModeActivity;
        this.action = action;
        this.appInfo = appInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DriveModeSettings.getInstance(this.activity).setFirstApp(this.appInfo.packageName);
                // Runs after the settings write, so the icon is requested only once the new
                // package name is stored.
                this.activity.mFirstAppImg.setImageDrawable(DriveModeActivity.getShortcutManager(this.activity).getFirstIcon());
                break;
            case 1:
                DriveModeSettings.getInstance(this.activity).setSecondApp(this.appInfo.packageName);
                this.activity.mSecondAppImg.setImageDrawable(DriveModeActivity.getShortcutManager(this.activity).getSecondIcon());
                break;
            default:
                break;
        }
        DriveModeActivity.hideArcMenu(this.activity);
    }
}
