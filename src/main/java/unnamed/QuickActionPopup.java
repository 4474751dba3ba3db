package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.util.Calendar;

/**
 * The player's "more" menu for the current track: delete it, set it as ringtone, or set the sleep
 * timer.
 */
public final class QuickActionPopup extends PopupWindow
        implements View.OnClickListener, DialogActionListener, TimePickerDialog.OnTimeSetListener {
    private Context context;
    private View anchor;
    private TrackInfo track;
    private Calendar calendar = Calendar.getInstance();

    public QuickActionPopup(Context context, View anchor, TrackInfo track) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        this.track = track;
    }

    public final QuickActionPopup prepare() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_context_action, null);
        view.findViewById(R.id.close_menu_context).setOnClickListener(this);
        view.findViewById(R.id.remove_song_action).setOnClickListener(this);
        view.findViewById(R.id.set_as_ringtone_action).setOnClickListener(this);
        view.findViewById(R.id.sleep_timer_rv).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.menu_context_dialog_anim);
        return this;
    }

    public final void show() {
        showAtLocation(anchor, 0, 0, 0);
    }

    @Override
    public final void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.remove_song_action) {
            // Same confirmation as the track action sheet's delete.
            new MessageDialogBuilder(context).inflateLayout(2130903157)
                    .setTitle(context.getString(2131165348, new Object[]{track.title}))
                    .setActionListener(this).show2();
        } else if (id == R.id.set_as_ringtone_action) {
            try {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE,
                        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Long.parseLong(track.id)));
                AppUtils.showMessage(context, context.getString(R.string.set_as_ringtone_success));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.sleep_timer_rv) {
            calendar = Calendar.getInstance();
            TimePickerDialog picker = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), false, true);
            picker.setCloseOnSingleTapMinute(false);
            picker.show(((FragmentActivity) context).getSupportFragmentManager(), "sleep_timer");
        }
    }

    @Override
    public final void onPositive(MessageDialogBuilder dialog) {
        try {
            int result = MediaLibrary.getInstance(context).deleteFile(track.path);
            DeleteTracksTask.deleteTrackFiles(track);
            AppUtils.showMessage(context, MediaLibrary.getSortLabel(context, result));
            PlaybackService.notifyRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    @Override
    public final void onNegative(MessageDialogBuilder dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minutes) {
        try {
            AppUtils.scheduleSleepAlarm(context, calendar, hour, minutes);
            AppUtils.notifySleepTimerSet(context, calendar, hour, minutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
