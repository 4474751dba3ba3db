/*
 * Stands in for GCM's GCMBaseIntentService (gcm.jar), which is not rebuilt: push is not wired to
 * any server. The GCM broadcasts the receiver hands over are dispatched the way GCM does, so
 * GCMService can extend this.
 */
package unnamed;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.lanletor.media.gcm.GCMService;

public abstract class GcmBaseService extends IntentService {

    public GcmBaseService() {
        super("GcmBaseService");
    }

    /**
     * Hands a GCM broadcast to GCMService.
     */
    public static void runIntentInService(Context context, Intent intent) {
        intent.setClass(context, GCMService.class);
        context.startService(intent);
    }

    protected abstract String getSenderId(Context context);

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistered(String registrationId);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
            String registrationId = intent.getStringExtra("registration_id");
            if (registrationId != null) {
                onRegistered(registrationId);
            }
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            onMessage(this, intent);
        }
    }
}
