/*
 * Time picker listener for the sleep timer. onTimeSet schedules the alarm through AppUtils from
 * the stored Calendar and the chosen hour and minutes, then reports the set time. onClearTimer
 * cancels the alarm, stores -1 as the timer and shows a message. An exception is printed and skips
 * the remaining steps.
 */
package unnamed;

import com.lanletor.media.R;
import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.SleepReceiver;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public final class SleepTimerListener implements TimePickerDialog.OnTimeSetListener {
    private Calendar calendar;

    private MainActivity activity;

    public SleepTimerListener(MainActivity mainActivity, Calendar calendarInstance) {
        activity = mainActivity;
        calendar = calendarInstance;
    }

    public final void onClearTimer() {
        try {
            SleepReceiver.cancelSleepAlarm(activity);
            AppSettings3.getInstance(activity);
            // Written after the alarm is cancelled, so the stored -1 follows a successful cancel.
            AppSettings3.setSleepTimer(-1L);
            activity.showMessage(activity.getString(R.string.sleep_clear));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minutes) {
        try {
            // Scheduling comes first, so if it throws the set notice is not shown.
            AppUtils.scheduleSleepAlarm(activity, calendar, hour, minutes);
            AppUtils.notifySleepTimerSet(activity, calendar, hour, minutes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
