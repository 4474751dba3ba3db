/*
 * Runs playback as a started and bound service that forwards each command to one PlaybackManager
 * created in onCreate. Commands arrive as intents whose action is a PlayerAction constant name,
 * from the media-button receiver or from an activity's sendCommand. onStartCommand switches on
 * that action and calls the matching manager method. NEXT, PREV and TOGGLE first pass through a
 * shared timer that drops repeated notification presses. Bound clients get the PlaybackBinder and
 * reach the manager through getPlayer or addListener.
 */
package com.lanletor.media.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.lanletor.media.song.TrackInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unnamed.Logger2;
import unnamed.PlayAtIndexThread;
import unnamed.PlaybackBinder;
import unnamed.PlayerAction;
import unnamed.PlaybackHandler;
import unnamed.PlaybackManager;
import unnamed.PlayerCallback;

/**
 * Provides a local service for media playing.
 * For binding or attaching to this service use methods
 * SGMediaPlaybackActivity.attachPlaybackService(activity, service)
 * Sending a START command (SGMediaPlaybackActivity.sendCommand(PlayerAction.START))
 * service must start playing the provided list of items.
 *
 * @see SGMediaPlaybackActivity
 */
public final class SGMediaPlaybackService extends Service {
    private PlaybackManager player;
    private IBinder binder = new PlaybackBinder(this);
    /**
     * Uptime of the last NEXT, PREV or TOGGLE that carried extras. All three commands share it, so
     * one command's time can suppress another.
     */
    private long lastCommandTime;

    // Commands arriving within 800 ms of the previous one count as double commands
    private boolean isDoubleCommand() {
        long cmdTime = SystemClock.uptimeMillis();
        long milis = cmdTime - lastCommandTime;
        // The time is stored on every call, whatever the result. For example, a notification NEXT
        // at 10,000 ms followed by a notification TOGGLE at 10,300 ms gives 300, which is at most
        // 800, so the toggle is dropped.
        lastCommandTime = cmdTime;
        return milis <= 800;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PlaybackHandler handler = new PlaybackHandler(this);
        // onStartCommand, addListener and getPlayer all use this manager, and Android calls
        // onCreate before any of them.
        player = new PlaybackManager(this);
        player.setHandler(handler);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null) {
            // valueOf throws unless the action is exactly the name of a PlayerAction constant.
            PlayerAction playbackCommand = PlayerAction.valueOf(intent.getAction());
            Bundle extras = intent.getExtras();

            switch (playbackCommand) {
                case SHUFFLE:
                    player.shuffle();
                    break;
                case REWIND:
                    player.rewind();
                    break;
                case NEXT:
                    try {

                    // The extras check runs first, so intents without extras neither update the
                    // timer nor get filtered. Intents with extras always update it, but only a
                    // notification press within 800 ms of the previous one returns early.
                    if(extras != null && isDoubleCommand() && extras.containsKey("notification")) {
                        return START_STICKY;
                    }
                    } catch (Exception e) { e.printStackTrace(); }
                    Logger2.logInfo("NEXT");
                    player.next();
                    break;
                case PREV:
                    try {

                    if(extras != null && isDoubleCommand() && extras.containsKey("notification")) {
                        return START_STICKY;
                    }
                    } catch (Exception e) { e.printStackTrace(); }
                    player.previous();
                    break;
                case TOGGLE:
                    try {

                    if(extras != null && isDoubleCommand() && extras.containsKey("notification")) {
                        return START_STICKY;
                    }
                    } catch (Exception e) { e.printStackTrace(); }
                    player.toggle();
                    break;
                case PLAY:
                    player.play();
                    break;
                case RESUME:
                    player.resume();
                    break;
                case PAUSE:
                    player.pause();
                    break;
                case STOP:
                    player.stop();
                    break;
                case DELETE:
                    if(extras != null && extras.containsKey("item")) {
                        // A DELETE whose extras lack the item key does nothing.
                        TrackInfo item = intent.getParcelableExtra("item");
                        player.delete(item);
                    }
                    break;
                case START:
                    ArrayList<TrackInfo> list = null;
                    // The queue is replaced only when a list is supplied. An index alone starts
                    // playing at that position of the existing queue.
                    if(extras != null && extras.containsKey("list_items")) {
                        list = intent.getParcelableArrayListExtra("list_items");
                        player.setQueue(list);
                    }
                    if(extras != null && extras.containsKey("index")) {
                        // Each START with an index starts its own PlayAtIndexThread, and
                        // onStartCommand returns without waiting for it.
                        startPlayAt(extras.getInt("index", 0));
                    }
                    break;
                case VISUALIZER:
                    if(extras != null && extras.containsKey("state_visualizer")) {
                        player.setVisualizerEnabled(extras.getBoolean("state_visualizer",false));
                    }
                    break;
            }

        }

        // START_STICKY asks Android to recreate the service after it is killed. The recreated
        // service may receive a null intent, which the check at the top skips.
        return START_STICKY;
    }

    public void startPlayAt(int index) {
        PlayAtIndexThread thread = new PlayAtIndexThread(this, index);
        thread.start();
    }

    public static PlaybackManager getPlayer(final SGMediaPlaybackService service) {
        return service.player;
    }

    public void addListener(final PlayerCallback listener ) {
        player.addListener( listener );
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Clear the image cache and
        // release the player
        ImageLoader.getInstance().clearMemoryCache();
        // The memory cache is cleared and the player released before super.onDestroy runs.
        player.release();
        SleepReceiver.cancel(this);
        super.onDestroy();
    }

}
