/*
 * Accepts control broadcasts with one fixed action and maps their state extra to next, toggle,
 * previous or stop calls on PlaybackService. A get_state request is answered with a broadcast
 * built by AppUtils from the current track and the word play or pause. Any exception is printed
 * and swallowed.
 */
package com.lanletor.media.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanletor.media.song.TrackInfo;

import unnamed.AppUtils;
import unnamed.PlaybackService;

public class MomoReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent == null)
                return;

            String action = intent.getAction();

            if (TextUtils.isEmpty(action))
                return;

            if (TextUtils.equals("com.music.actionchanged.MOMO_PLAYER", action)) {
                Bundle bundle = intent.getExtras();
                // With no extras the bundle is null, and the resulting exception ends in the catch
                // below.
                String state = bundle.getString("state");

                if (TextUtils.equals(state, "action_next")) {
                    PlaybackService.next(context);
                } else if (TextUtils.equals(state, "action_toggle")) {
                    PlaybackService.toggle(context);
                } else if (TextUtils.equals(state, "action_previous")) {
                    PlaybackService.previous(context);
                } else if (TextUtils.equals(state, "action_close")) {
                    PlaybackService.stopPlayback(context);
                } else if (TextUtils.equals(state, "get_state")) {
                    TrackInfo data = PlaybackService.getCurrentTrack();
                    MediaPlayer mediaPlayer = PlaybackService.getMediaPlayer();

                    // Nothing is sent unless there is both a current track and a MediaPlayer; the
                    // reply says play only while the player is playing.
                    if (mediaPlayer != null && data != null) {
                        String extra = "pause";
                        if (mediaPlayer.isPlaying()) {
                            extra = "play";
                        }

                        context.sendBroadcast(AppUtils.buildStateIntent(data, extra).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
