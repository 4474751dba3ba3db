/*
 * Receives GCM broadcasts and passes each intent to GcmBaseService.runIntentInService. For ordered
 * broadcasts it then reports RESULT_OK.
 */
package com.lanletor.media.gcm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.GcmBaseService;
import unnamed.AppUtils;

public class GCMBroadcastReceiver extends BroadcastReceiver {

  /**
   * Static, so the component name is logged once per process, not once per receiver instance.
   */
  private static boolean initialized = false;

  @Override
  public final void onReceive(Context context, Intent intent) {

    if (!initialized) {
      initialized = true;
      AppUtils.logComponent(getClass().getName());
    }

    try {
      GcmBaseService.runIntentInService(context, intent);
      if (isOrderedBroadcast()) {
        // The result is set only after the hand-off returns. If it throws, the exception is
        // swallowed and no result is set.
        setResult(Activity.RESULT_OK, null /* data */, null /* extra */);
        setResultCode(Activity.RESULT_OK);
      }
    } catch (Exception e) {}
  }
}
