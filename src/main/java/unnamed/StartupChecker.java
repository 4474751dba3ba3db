package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanletor.media.R;

/**
 * Compares this install's version code with the lowest version the update server asks for (stored
 * by AppUpdate as "version"); below it, the dialog sends the user to the store.
 */
public final class StartupChecker implements DialogInterface.OnClickListener {
    public int installedVersion;
    public int requiredVersion;
    private Activity activity;

    public StartupChecker(Context context, Activity activity) {
        this.activity = activity;
        try {
            this.installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.requiredVersion = AppSettings2.getInstance(context).preferences.getInt("version", 0);
    }

    public final Dialog createDialog() {
        return new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.msg_update_required))
                .setPositiveButton(activity.getString(R.string.update_now), this)
                .setCancelable(false)
                .create();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.openMarket(activity, activity.getPackageName());
        activity.finish();
    }
}
