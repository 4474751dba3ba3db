/*
 * Shows the current time and date on the lock screen by ticking once a second and rewriting two
 * text views. Each tick reads one Calendar snapshot and stores the hour, minute, day of month,
 * month name and weekday name through the activity's static setters. It then reads them back to
 * build the "HH:mm" text and a date line whose word order depends on the device language.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lanletor.media.core.lock.LockScreenActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ClockTimer extends CountDownTimer {
    private LockScreenActivity activity;

    public ClockTimer(LockScreenActivity activity, long millisInFuture, long countDownInterval) {
        // The constructor's arguments are not passed on: the countdown is fixed at 1,000,000,000
        // ms, about 11.6 days, with a tick every 1000 ms.
        super(1000000000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        try {
            final Calendar calendar = Calendar.getInstance();
            // Calendar.HOUR_OF_DAY is the 24-hour field, 0 to 23. The cached title and artist hold the
            // hour and minute as text.
            LockScreenActivity.setCachedTitle(activity, String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)));
            LockScreenActivity.setCachedArtist(activity, String.valueOf(calendar.get(Calendar.MINUTE)));
            // One-digit values get a leading zero, so hour 7 and minute 5 become "07:05".
            activity.txvLayoutUnlockTime.setText(String.valueOf((LockScreenActivity.getCachedTitle(activity).length() < 2) ? "0" + LockScreenActivity.getCachedTitle(activity) : LockScreenActivity.getCachedTitle(activity)) + ":" + String.valueOf((LockScreenActivity.getCachedArtist(activity).length() < 2) ? "0" + LockScreenActivity.getCachedArtist(activity) : LockScreenActivity.getCachedArtist(activity)));
            final SimpleDateFormat dddd = new SimpleDateFormat("EEEE");
            // In SimpleDateFormat, four or more M letters give the full month name in the default
            // locale, such as "March".
            final SimpleDateFormat mmmm = new SimpleDateFormat("MMMMMMMMM");
            LockScreenActivity.setCachedAlbum(activity, String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            LockScreenActivity.setCachedTime(activity, mmmm.format(calendar.getTime()));
            LockScreenActivity.setCachedCover(activity, dddd.format(new Date()));

            // For Vietnamese the line is day, month, weekday, as in "5, March Monday" with
            // localized names. Otherwise it is day, weekday, month, as in "5, Monday March".
            if (Locale.getDefault().getLanguage().equals("vi")) {
                activity.txvLayoutUnlockDay.setText(LockScreenActivity.getCachedAlbum(activity) + ", " + LockScreenActivity.getCachedTime(activity) + " " + LockScreenActivity.getCachedCover(activity));
            } else {
                activity.txvLayoutUnlockDay.setText(LockScreenActivity.getCachedAlbum(activity) + ", " + LockScreenActivity.getCachedCover(activity) + " " + LockScreenActivity.getCachedTime(activity));
            }
        } catch (Exception ex) {
            // A failure is only logged, and the next tick tries again.
            ex.printStackTrace();
        }
    }
}
