package com.lanletor.media.core.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppSettings3;
import unnamed.PlaybackService;

/**
 * Registered by MediaPlaybackService for SCREEN_ON/OFF. When the screen goes off with a track
 * loaded and Settings > Lock screen on, the app's own lock screen is put in front.
 */
public final class LockScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppSettings3.getInstance(context);
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && AppSettings3.isEnableLockscreen()
                && PlaybackService.getCurrentTrack() != null) {
            context.startActivity(new Intent(context, LockScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
        }
    }
}
