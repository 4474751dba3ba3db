/*
 * Handles taps on the old player's track menu and the result of the sleep-timer picker. Its public
 * fields are filled in from outside after construction: onClick relies on timePicker already being
 * set, and onTimeSet relies on calendar.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.media.RingtoneManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.lanletor.media.R;
import com.lanletor.media.playback.PlaybackActivity;
import com.lanletor.media.song.TrackInfo;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;

/**
 * The old player's context menu for the current track, built by PlaybackActivity.showQuickAction:
 * remove the track (through callback), set it as ringtone, or set the sleep timer.
 */
public final class QuickActionMenu implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
    public PopupWindow popupWindow;
    public View contentView;
    public Context context;
    public Calendar calendar;
    public View anchor;
    public TimePickerDialog timePicker;
    /**
     * May stay null, in which case the remove action only closes the popup.
     */
    public Runnable callback;
    private TrackInfo track;
    private PlaybackActivity activity;

    public QuickActionMenu(TrackInfo track, PlaybackActivity activity) {
        this.track = track;
        this.activity = activity;
        this.context = activity;
    }

    public final void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
        // Closing first means the popup is gone whatever the chosen action does, even when that
        // action fails.
        dismiss();
        int id = v.getId();
        if (id == R.id.remove_song_action) {
            if (callback != null) {
                callback.run();
            }
        } else if (id == R.id.set_as_ringtone_action) {
            try {
                // Builds the media row URI from track.id. A non-numeric id or a refused settings
                // write throws, is logged, and skips the success message.
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE,
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(track.id)));
                AppUtils.showMessage(context, context.getString(R.string.set_as_ringtone_success));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.sleep_timer_rv) {
            timePicker.show(activity.getSupportFragmentManager(), "sleep_timer");
        }
    }

    @Override
    public final void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minutes) {
        try {
            // Scheduling runs first; if it throws, the confirmation is skipped and the error is
            // only logged.
            AppUtils.scheduleSleepAlarm(activity, calendar, hour, minutes);
            AppUtils.notifySleepTimerSet(activity, calendar, hour, minutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
