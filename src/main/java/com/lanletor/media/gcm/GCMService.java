/*
 * GCM service built on GcmBaseService. It supplies the sender id from app preferences, checks
 * incoming message intents, and rebroadcasts a new registration id. The lifecycle overrides only
 * delegate to the superclass.
 */
package com.lanletor.media.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.GcmBaseService;
import unnamed.AppUtils;

public class GCMService extends GcmBaseService {

  @Override
  protected final String getSenderId(Context context) {
    // Read from the "sender" preference; the given default is returned when the key is absent.
    String gcmId = AppUtils.getPreferences(context).getString("sender", "");
    return gcmId;
  }

  @Override
  protected final void onMessage(Context context, Intent intent) {
      try {
        // Returns early when the context, the intent or its extras are null, or when the "message"
        // extra is missing or empty. Exceptions here are printed rather than thrown.
        if (intent == null || context == null || intent.getExtras() == null) {
          return;
        }
        String data = intent.getStringExtra("message");
        if (TextUtils.isEmpty(data)) {
          return;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
  }
  
  @Override
	public int onStartCommand(Intent intent, int flags, int startId) {		
		return super.onStartCommand(intent, flags, startId);
	}
  
  @Override
  protected final void onRegistered(String registrationId) {
    // Announces the registration id through an app-defined action with the id in the "id" extra,
    // for any receiver registered for that action.
    Intent intent = new Intent("com.lanletor.media.ACTION_REGISTER");
    intent.putExtra("id", registrationId);
    sendBroadcast(intent);
  }
}
