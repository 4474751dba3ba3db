/*
 * Turns system broadcasts into playback commands for SGMediaPlaybackService. Every broadcast goes
 * through both handlers. The phone-state handler reads the call state from the extras. The
 * media-button handler checks for the audio-becoming-noisy action or a media key event. Either
 * handler maps what it finds to a PlayerAction and passes that action's string to
 * sendServiceAction, which starts the service with it as the intent action. Exceptions in either
 * handler are printed and not rethrown.
 */
package com.lanletor.media.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import unnamed.Logger2;
import unnamed.PlayerAction;

/**
 * This receiver manages media playback whenever
 * user presses a MEDIA button on an earphone,
 * whenever audio becomes noisy or whenever Telephone
 * state is changed (receiving or rejecting a call for
 * example). The receiver forwards the resulting command
 * to the service playing the music.
 */
public class SGMediaControllerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both handlers are called for every broadcast, phone state first. Each one tests the
        // intent on its own to decide whether it applies.
        handlePhoneState(context, intent);
        handleMediaButton(context, intent);
    }


    /**
     * Every call state yields PAUSE, and so does any other value through the initial default, so
     * ringing, active and ended calls all pause playback.
     */
    protected void sendPhoneStateCommand(final Context ctx, int state) {
        PlayerAction playbackCommand = PlayerAction.PAUSE;
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
            case TelephonyManager.CALL_STATE_IDLE:
            case TelephonyManager.CALL_STATE_OFFHOOK:
                playbackCommand = PlayerAction.PAUSE;
                break;
        }
        sendServiceAction(ctx, playbackCommand.getAction());
    }

    protected void handlePhoneState(final Context ctx, Intent intent) {
        try {
            // Starts as idle. The OFFHOOK and RINGING extras overwrite it, while the idle extra or
            // any other string leaves it idle.
            int phoneState = TelephonyManager.CALL_STATE_IDLE;
            if (intent != null && intent.getExtras() != null) {
                String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
                if(state != null && state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                    // RELEASED PHONE
                } else if(state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    // CALL DIALING
                    phoneState = TelephonyManager.CALL_STATE_OFFHOOK;
                } else if(state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                    // CALL RINGING
                    phoneState = TelephonyManager.CALL_STATE_RINGING;
                }

                // Reached whenever extras exist, so an idle result still sends a command, which
                // becomes PAUSE.
                sendPhoneStateCommand(ctx, phoneState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The service reads the action back with PlayerAction.valueOf, so the action string must
     * match a constant name.
     */
    protected void sendServiceAction(final Context ctx, final String action) {
        ctx.startService(new Intent(ctx, SGMediaPlaybackService.class)
                .setAction(action));
    }

    protected void handleMediaButton(Context ctx, Intent bio) {
        try {

            // Stays null for any action or key this method does not map, and then nothing is sent
            // to the service.
            PlayerAction playbackCommand = null;

            if(bio.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                Logger2.logInfo("OTHER MEDIA IS PLAYING ==============================>");
                playbackCommand = PlayerAction.PAUSE;
            } else if (bio.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
                // Media button broadcasts carry the pressed key as a KeyEvent under
                // EXTRA_KEY_EVENT in the extras.
                KeyEvent event = (KeyEvent) bio.getExtras().get(Intent.EXTRA_KEY_EVENT);
                // Key-up and other non-down events return here. A single press arrives as a down
                // and an up event, so it sends one command.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                    return;

                int keyCode = event.getKeyCode();
                int action = event.getAction();
                switch (keyCode) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        if(action == KeyEvent.ACTION_DOWN)
                            playbackCommand = PlayerAction.PLAY;
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        if(action == KeyEvent.ACTION_DOWN)
                            playbackCommand = PlayerAction.PAUSE;
                        break;
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        if(action == KeyEvent.ACTION_DOWN)
                            playbackCommand = PlayerAction.STOP;
                        break;
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    // The headset hook and the play/pause key share this branch, so either one
                    // toggles playback.
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        if(action == KeyEvent.ACTION_DOWN)
                            playbackCommand = PlayerAction.TOGGLE;
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        if(action == KeyEvent.ACTION_DOWN)
                            playbackCommand = PlayerAction.NEXT;
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        if(action == KeyEvent.ACTION_DOWN)
                            playbackCommand = PlayerAction.PREV;
                        break;
                }
            }

            if(playbackCommand != null) {
                sendServiceAction(ctx, playbackCommand.getAction());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
