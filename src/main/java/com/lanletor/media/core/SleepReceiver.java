/*
 * Implements the sleep timer with AlarmManager: scheduleSleepAlarm sets a wake-up alarm that
 * delivers a broadcast to this receiver, which pauses playback and clears the alarm. Each method
 * builds the same explicit intent with request code 0, so the PendingIntent used to cancel matches
 * the scheduled one.
 */
package com.lanletor.media.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PlaybackService;

public class SleepReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PlaybackService.pause(context);
        cancelSleepTimer(context);
    }

    public static void cancelSleepAlarm(Context context) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);
            Intent intent = new Intent(context, SleepReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

            alarmManager.cancel(pendingIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * timeMilis is an absolute wall-clock time, not a delay; a 30-minute timer passes
     * System.currentTimeMillis() plus 1,800,000. Setting again with the same PendingIntent
     * replaces the earlier alarm.
     */
    public static void scheduleSleepAlarm(Context context, long timeMilis) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(android.content.Context.ALARM_SERVICE);
            Intent intent = new Intent(context, SleepReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

            alarmManager.set(AlarmManager.RTC_WAKEUP, timeMilis, pendingIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cancels the same alarm as cancelSleepAlarm; any error is printed, not thrown.
     */
    public static void cancelSleepTimer(Context context) {
        try {
            Intent intent = new Intent(context, SleepReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
