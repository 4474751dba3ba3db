/*
 * Turns media button presses and the audio-becoming-noisy broadcast into PlaybackService calls.
 * Dedicated play, pause, next, previous and play-pause keys map one to one, while the headset hook
 * depends on the headset option: option 2 skips to next, and option 1 counts presses less than 400
 * ms apart and delays the matching action by that interval. Click count and last click time are
 * static, so they carry over between broadcasts.
 */
package com.lanletor.media.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import unnamed.AppSettings3;
import unnamed.PlaybackService;
import unnamed.RemoteCommandNextTask;
import unnamed.RemoteCommandPauseTask;
import unnamed.RemoteCommandPlayTask;

public class RemoteControlReceiver extends BroadcastReceiver {
    /**
     * Maximum interval between two clicks counted as one click sequence
     */
    private static long clickIntervalMs = 400;

    /**
     * Last click time in ms (SystemClock.uptimeMillis())
     */
    private static long lastClickTime = 0;

    /**
     * Click count used to make the difference between single, double and triple clicks
     */
    public static int clickCount = 1;

    /**
     * Runs the action for the current click count once no further click follows.
     */
    private Runnable pendingRunnable;
    /**
     * Bound to the looper of the thread running the receiver; delayed click actions are posted
     * here.
     */
    private Handler handler = new Handler();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Audio becoming noisy, such as headphones being unplugged, pauses playback.
            if (TextUtils.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY, intent.getAction())) {
                PlaybackService.pause(context);
            } else if (TextUtils.equals(intent.getAction(), Intent.ACTION_MEDIA_BUTTON)) {
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only key-down events pass, so each press counts once rather than again on
                // key-up.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return;

                // Event time uses the same uptime clock as lastClickTime, so the two can be
                // subtracted.
                long thisClickTime = event.getEventTime();
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_HEADSETHOOK: {
                        //handle one click, two click and more click here
                        AppSettings3.getInstance(context);
                        int action = AppSettings3.getHeadsetOption();

                        if (action == 1) {
                            // Removes the runnable this receiver has pending, then extends or
                            // restarts the sequence. E.g. presses at 1,000, 1,250 and 1,500 ms
                            // give counts 1, 2 and 3, and the next-track task posted for the third
                            // is due at 1,900.
                            handler.removeCallbacks(pendingRunnable);
                            if (thisClickTime - lastClickTime < clickIntervalMs) {
                                clickCount++;
                            } else {
                                clickCount = 1;
                            }
                            lastClickTime = thisClickTime;

                            switch (clickCount) {
                                case 1: {
                                    pendingRunnable = new RemoteCommandPlayTask(this, context);
                                    handler.postDelayed(pendingRunnable, clickIntervalMs);
                                    break;
                                }
                                case 2: {
                                    pendingRunnable = new RemoteCommandPauseTask(this, context);
                                    handler.postDelayed(pendingRunnable, clickIntervalMs);
                                    break;
                                }
                                case 3: {
                                    pendingRunnable = new RemoteCommandNextTask(this, context);
                                    handler.postDelayed(pendingRunnable, clickIntervalMs);
                                    break;
                                }
                                default: {
                                    // A fourth quick press toggles at once and sets the count to
                                    // 0, so another press inside the interval becomes count 1.
                                    PlaybackService.toggle(context);
                                    clickCount = 0;
                                    break;
                                }
                            }
                        }

                        // Option 2 skips on every press without counting; options other than 1 or
                        // 2 do nothing for this key.
                        if (action == 2) {
                            PlaybackService.next(context);
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: {
                        PlaybackService.toggle(context);
                        break;
                    }
                    case KeyEvent.KEYCODE_MEDIA_PLAY: {
                        PlaybackService.play(context);
                        break;
                    }
                    case KeyEvent.KEYCODE_MEDIA_PAUSE: {
                        PlaybackService.pause(context);
                        break;
                    }
                    case KeyEvent.KEYCODE_MEDIA_NEXT: {
                        PlaybackService.next(context);
                        break;
                    }

                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
                        PlaybackService.previous(context);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
