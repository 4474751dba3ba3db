/*
 * Handles the Play Store install-referrer broadcast. It checks the intent, then its action, then
 * its extras, and at the first failure it logs an error and returns; otherwise it logs the
 * "referrer" string extra and passes it to AppUtils.saveReferrer.
 */
package com.lanletor.media.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.AppUtils;
import unnamed.Logger2;

public class InstallRefererReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            Logger2.logError("ReferrerReceiver", "Intent is null");
            return;
        }

        if (!TextUtils.equals(intent.getAction(), "com.android.vending.INSTALL_REFERRER")) {
            Logger2.logError("ReferrerReceiver", "Wrong action: " + intent.getAction());
            return;
        }

        if (null == intent.getExtras()) {
            Logger2.logError("ReferrerReceiver", "No data");
            return;
        }

        // A missing "referrer" extra yields null, which is logged and saved as is. Any exception
        // thrown while reading or saving is swallowed.
        try {
            String rawReferrer = intent.getExtras().getString( "referrer" );
            Logger2.logInfo("Referrer: " + rawReferrer);
            AppUtils.saveReferrer(context, rawReferrer);
        } catch (Exception e) {
            // ignored
        }
    }
}
