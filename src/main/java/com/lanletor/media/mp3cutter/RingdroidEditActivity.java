/*
 * Loads an MP3 into a SoundFile on a background thread and shows it in a WaveformView, with start
 * and end markers kept in waveform pixels; the user can play or save the span between them. All
 * work after loading runs through one Handler bound to this activity: the loader thread, the
 * save-name dialog and the after-save choice dialog each send it a message, and handleMessage
 * dispatches on its what. The two text fields mirror the markers: readTimes copies typed seconds
 * onto the markers and showTimes writes the markers back, so each action that needs the span calls
 * readTimes first.
 */
package com.lanletor.media.mp3cutter;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanletor.media.R;

import java.io.File;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ChoiceDialog;
import unnamed.PrefixedInputDialog;
import unnamed.WaveformController;

/**
 * The ringtone cutter (RingdroidEditListener starts it with ACTION_EDIT on a song's path): the song's waveform with
 * the chosen part between the start and end times; Play plays that part, Save writes it as a new file of the kind
 * picked in the save dialog (music, alarm, notification, ringtone) and, for a ringtone, offers to make it the default
 * or a contact's ringtone. Touching the waveform scrolls it (drag, fling) or plays from the touched time (tap);
 * pinching zooms.
 */
public class RingdroidEditActivity extends BaseActivity implements WaveformController, Handler.Callback {
    /**
     * Message kinds sent to handler. MSG_LOADED carries the SoundFile or the exception in obj.
     * MSG_SAVE carries the name in obj and the kind index in arg1. MSG_AFTER_SAVE carries the
     * clicked button id in arg1.
     */
    private static final int MSG_LOADED = 1, MSG_SAVE = 2, MSG_AFTER_SAVE = 3;
    /**
     * Indexed by the save dialog's kind, the same index that picks the IS_ flag in save: 0 music,
     * 1 alarm, 2 notification, 3 ringtone.
     */
    private static final String[] KIND_DIRS = {Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_ALARMS,
            Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_RINGTONES};

    /**
     * Created with the activity, so its messages and posted runnables run on the main thread,
     * where the views may be touched.
     */
    private final Handler handler = new Handler(this);
    private WaveformView waveform;
    private EditText startText;
    private EditText endText;
    private Button playButton;
    private File file;
    private SoundFile soundFile;
    /**
     * Non-null from startPlayer until stopPlayer; the play button uses it to choose between
     * stopping and starting.
     */
    private MediaPlayer player;
    /**
     * MediaStore URI of the last save; the after-save choices apply it as the ringtone.
     */
    private Uri savedUri;
    /**
     * Gesture state shared by the touch callbacks: the x where the touch began, the scroll offset
     * at that moment, and whether the touch moved beyond the tap slop.
     */
    private float touchStart;
    private int touchOffset;
    private boolean touchMoved;

    @Override
    protected final Object getViewId() {
        return R.layout.activity_ringdroid_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data URI's path is used as a plain file path, so the intent has to carry a file URI.
        file = new File(getIntent().getData().getPath());
        ((TextView) findViewById(R.id.cutter_title)).setText(file.getName());
        waveform = (WaveformView) findViewById(R.id.waveform);
        waveform.setListener(this);
        startText = (EditText) findViewById(R.id.cutter_start);
        endText = (EditText) findViewById(R.id.cutter_end);
        playButton = (Button) findViewById(R.id.cutter_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    stopPlayer();
                } else {
                    // The typed times are read first, so playback starts at the start field's
                    // value even after an edit.
                    readTimes();
                    startPlayer(waveform.start);
                }
            }
        });
        findViewById(R.id.cutter_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayer();
                readTimes();
                // The suggested name is the file name without its last extension; for example,
                // a.b.mp3 becomes a.b. The dialog answers through MSG_SAVE.
                new PrefixedInputDialog(RingdroidEditActivity.this, file.getName().replaceAll("\\.[^.]*$", ""),
                        handler.obtainMessage(MSG_SAVE)).show2();
            }
        });
        // Decoding runs off the main thread. A failure travels back as the message's obj, and
        // handleMessage tells it apart with instanceof.
        new Thread() {
            @Override
            public void run() {
                Message loaded = handler.obtainMessage(MSG_LOADED);
                try {
                    loaded.obj = SoundFile.create(file.getPath());
                } catch (Exception e) {
                    loaded.obj = e;
                }
                loaded.sendToTarget();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the player so playback ends with the screen.
        stopPlayer();
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_LOADED) {
            if (msg.obj instanceof Exception) {
                Toast.makeText(this, R.string.cutter_cant_read, Toast.LENGTH_LONG).show();
                finish();
                return true;
            }
            // soundFile is null until this point, and play checks it before starting playback from
            // a tap.
            soundFile = (SoundFile) msg.obj;
            waveform.setSoundFile(soundFile);
            waveform.setDensity(getResources().getDisplayMetrics().density);
            // the first 15 seconds, or the whole song when shorter
            waveform.start = 0;
            waveform.end = Math.min(waveform.secondsToPixels(15), waveform.getFrameCount());
            showTimes();
        } else if (msg.what == MSG_SAVE) {
            // The name is trimmed here, so a name of only spaces reaches save as empty and is
            // refused.
            save(msg.obj.toString().trim(), msg.arg1);
        } else if (msg.what == MSG_AFTER_SAVE) {
            if (msg.arg1 == R.id.btn_choice_first) {
                // The first choice makes the saved cut the phone's default ringtone.
                RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, savedUri);
                Toast.makeText(this, R.string.set_as_ringtone_success, Toast.LENGTH_SHORT).show();
            } else if (msg.arg1 == R.id.btn_choice_second) {
                // The second choice opens the contact picker with the saved URI as data;
                // ChooseContactActivity writes it into the chosen contact.
                startActivity(new Intent(Intent.ACTION_EDIT, savedUri).setClass(this, ChooseContactActivity.class));
            }
            // The editor closes on any answer, including one that matches neither button.
            finish();
        }
        return true;
    }

    /** Writes the chosen part as name.mp3 in the folder of its kind and adds it to the MediaStore. */
    private void save(String name, int kind) {
        // readTimes keeps end at or after start, so a zero span is the empty case and is refused
        // together with an empty name.
        int frames = waveform.end - waveform.start;
        if (name.length() == 0 || frames <= 0) {
            Toast.makeText(this, R.string.cutter_cant_save, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // kind indexes KIND_DIRS directly, so it must be 0 to 3.
            File dir = Environment.getExternalStoragePublicDirectory(KIND_DIRS[kind]);
            // The result is ignored: a missing folder shows up when the file is written, and the
            // catch reports it.
            dir.mkdirs();
            File out = new File(dir, name + ".mp3");
            int start = waveform.pixelsToMilliseconds(waveform.start);
            int end = waveform.pixelsToMilliseconds(waveform.end);
            // the waveform's pixels are frames at zoom level 1 only
            soundFile.writeFile(out, (int) ((long) start * soundFile.sampleRate / 1000 / SoundFile.SAMPLES_PER_FRAME),
                    (int) ((long) (end - start) * soundFile.sampleRate / 1000 / SoundFile.SAMPLES_PER_FRAME));
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, out.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, name);
            // The size is read after writing, so it is the written file's length.
            values.put(MediaStore.MediaColumns.SIZE, out.length());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
            values.put(MediaStore.Audio.AudioColumns.DURATION, end - start);
            // Exactly one of the four flags is true, matching the folder chosen from KIND_DIRS.
            values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, kind == 0);
            values.put(MediaStore.Audio.AudioColumns.IS_ALARM, kind == 1);
            values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, kind == 2);
            values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, kind == 3);
            // The returned URI is kept because the default-ringtone and contact choices need it.
            savedUri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            Toast.makeText(this, R.string.saved_successfully, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.cutter_cant_save, Toast.LENGTH_LONG).show();
            // On failure the activity stays open and no choice dialog appears.
            return;
        }
        // Only a ringtone asks what to do next; the other kinds close the editor right after
        // saving.
        if (kind == 3) {
            new ChoiceDialog(this, handler.obtainMessage(MSG_AFTER_SAVE)).show2();
        } else {
            finish();
        }
    }

    /** The start and end fields, in seconds, onto the waveform's markers. */
    private void readTimes() {
        try {
            // Both fields are parsed before either marker changes, so an exception from either
            // parse leaves both markers as they were.
            int start = waveform.secondsToPixels(Double.parseDouble(startText.getText().toString()));
            int end = waveform.secondsToPixels(Double.parseDouble(endText.getText().toString()));
            int max = waveform.getFrameCount();
            // Start is clamped to [0, frame count] and end to [start, frame count]; for example,
            // start 5 s and end 3 s leave end equal to start.
            waveform.start = Math.max(0, Math.min(start, max));
            waveform.end = Math.max(waveform.start, Math.min(end, max));
        } catch (NumberFormatException e) {
            // a field that is no number keeps its marker
        }
        // Rewrites the fields from the markers in use, so out-of-range or unreadable input is
        // replaced by the clamped values.
        showTimes();
    }

    private void showTimes() {
        // Locale.US keeps a decimal point, which Double.parseDouble in readTimes needs; a locale
        // with a decimal comma would write values that cannot be read back.
        startText.setText(String.format(Locale.US, "%.2f", waveform.pixelToTime(waveform.start)));
        endText.setText(String.format(Locale.US, "%.2f", waveform.pixelToTime(waveform.end)));
        waveform.invalidate();
    }

    /** Plays from the pixel to the end marker. */
    private void startPlayer(int from) {
        try {
            // A new player is made each time. prepare blocks until the file is ready, then seekTo
            // moves to the time of the given pixel.
            player = new MediaPlayer();
            player.setDataSource(file.getPath());
            player.prepare();
            player.seekTo(waveform.pixelsToMilliseconds(from));
            player.start();
            playButton.setText(R.string.pause);
            // Polls every 100 ms to move the playback cursor and to stop at the end marker, since
            // the player itself would play on to the song's end.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // stopPlayer has run since this was posted, so the poll ends without
                    // reposting.
                    if (player == null) {
                        return;
                    }
                    int now = waveform.millisecondsToPixels(player.getCurrentPosition());
                    if (now >= waveform.end || !player.isPlaying()) {
                        stopPlayer();
                        return;
                    }
                    waveform.setPlayback(now);
                    waveform.invalidate();
                    handler.postDelayed(this, 100);
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
            // After a failed start, this frees any half-set-up player and restores the button
            // text.
            stopPlayer();
        }
    }

    private void stopPlayer() {
        // Each step checks for null first, so calling this when nothing plays only resets the
        // cursor and button.
        if (player != null) {
            player.release();
            player = null;
        }
        if (waveform != null) {
            waveform.setPlayback(-1);
            waveform.invalidate();
        }
        if (playButton != null) {
            playButton.setText(R.string.play);
        }
    }

    /** Moves the waveform so that offset is its first shown pixel. */
    private void scrollTo(int offset) {
        // The largest offset that still fills the view: 3000 pixels of waveform in a 1080 px view
        // give 1920, and a waveform narrower than the view gives 0.
        int max = Math.max(0, waveform.getFrameCount() - waveform.getMeasuredWidth());
        waveform.offset = Math.max(0, Math.min(offset, max));
        waveform.invalidate();
    }

    /** The touch begins. */
    @Override
    public void seekTo(float x) {
        // No seek happens here; it only records where the touch starts and the offset at that
        // moment.
        touchStart = x;
        touchOffset = waveform.offset;
        touchMoved = false;
    }

    /** The touch moves: the waveform follows. */
    @Override
    public void setPosition(float x) {
        // More than 5 px of travel from the start turns the touch into a drag, and it stays a drag
        // until the next touch begins.
        touchMoved |= Math.abs(x - touchStart) > 5;
        // The content follows the finger: a touch starting at 300 that moves to 200, with the
        // offset at 100 when it began, gives offset 200.
        scrollTo((int) (touchOffset + (touchStart - x)));
    }

    /** The touch ends: a tap plays from the touched time. */
    @Override
    public void play() {
        if (!touchMoved && soundFile != null) {
            stopPlayer();
            // View x plus the scroll offset is the touched waveform pixel.
            startPlayer((int) (waveform.offset + touchStart));
        }
    }

    @Override
    public void scrollBy(float xVelocity) {
        // A tenth of the fling velocity scrolls against its direction; for example, velocity 2000
        // lowers the offset by 200.
        scrollTo((int) (waveform.offset - xVelocity / 10));
    }

    /** WaveformView calls this after each draw: nothing more to draw here. */
    @Override
    public void pause() {
    }

    @Override
    public void zoomIn() {
        // After zooming, the fields are rewritten from the markers at the new scale and the view
        // is redrawn.
        waveform.zoomIn();
        showTimes();
    }

    @Override
    public void zoomOut() {
        waveform.zoomOut();
        showTimes();
    }
}
