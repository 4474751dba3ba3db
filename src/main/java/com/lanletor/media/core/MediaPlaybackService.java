/*
 * Runs the playback service. Its binder hands clients this instance, and each start intent is
 * turned into a PlayerAction and forwarded to the MusicPlayer created in onCreate. onCreate also
 * registers a screen on/off receiver and attaches the service to the PlaybackService facade, which
 * onStartCommand repeats on each command; onDestroy releases the player and unregisters the
 * receiver. Next, previous and toggle commands from the notification share one timestamp, so a
 * repeat within 800 ms is dropped. Start commands build a playlist from a genre, a playlist, a
 * given list, one track or the full track list before playing.
 */
package com.lanletor.media.core;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.lanletor.media.core.lock.LockScreenReceiver;
import com.lanletor.media.genre.ComplexGenreItem$Genre;
import com.lanletor.media.playlist.PlaylistListItem$Playlist;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.GenreLoader;
import unnamed.MusicPlayer;
import unnamed.PlaybackBinder;
import unnamed.PlaybackListener;
import unnamed.PlayerAction;
import unnamed.PlaybackServiceNotifier;
import unnamed.PlaylistLoader;
import unnamed.PlaybackService;
import unnamed.RemoteNotification;
import unnamed.TrackLoader;

public final class MediaPlaybackService extends Service {
    /**
     * Created in onCreate, so it is null until then; every command and setPlaybackListener go
     * through it.
     */
    public MusicPlayer playbackController;
    private LockScreenReceiver lockScreenReceiver;
    /**
     * Uptime in ms of the last isDoubleTap call; starts at 0.
     */
    private long lastActionTime;
    private IBinder binder = new PlaybackBinder(this);
    /**
     * A no-arg Handler binds to the looper of the thread that builds the service; it runs the
     * delayed notifier posted by START.
     */
    private Handler handler = new Handler();

    /**
     * Plays the track at its position in the current playlist, so the track must already be in the
     * list set on playbackController.
     */
    private void playTrack(TrackInfo track) {
        playbackController.playInThread(playbackController.indexOfTrack(track));
    }

    /**
     * Returns true when this call comes within 800 ms of the previous one, and always stores now
     * as the new reference. E.g. previous call at 10,000 ms and now 10,500 gives a diff of 500, so
     * true; at 11,000 the diff is 1,000, so false. A diff of exactly 800 still counts as a double
     * tap.
     */
    private boolean isDoubleTap() {
        long now = SystemClock.uptimeMillis();
        long diff = now - lastActionTime;
        lastActionTime = now;

        if (diff > 800)
            return false;

        return true;
    }

    public final void setPlaybackListener(PlaybackListener callback) {
        playbackController.setCallback(callback);
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);

        lockScreenReceiver = new LockScreenReceiver();
        registerReceiver(lockScreenReceiver, screenStateFilter);

        super.onCreate();

        // The controller must exist before attachService, and the new notification is only
        // installed when the controller doesn't already carry a notifier.
        playbackController = new MusicPlayer(this);
        PlaybackService.attachService(this);

        RemoteNotification notification = new RemoteNotification(this);
        if (playbackController.notifier == null) {
            playbackController.notifier = notification;
        }
    }

    @Override
    public final void onDestroy() {
        // Releases the player, cancels any pending sleep alarm, then unregisters the receiver
        // registered in onCreate.
        this.playbackController.releaseAll();
        SleepReceiver.cancelSleepTimer(this);
        unregisterReceiver(lockScreenReceiver);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(android.content.Intent intent, int flags, int startId) {
        // A null intent comes from a sticky restart by the system; nothing is done and the service
        // stays sticky.
        if (intent == null) {
            return START_STICKY;
        }
        // A stop clears the facade (MusicPlayer.releaseAll) while a bound service lives on.
        PlaybackService.attachService(this);

        // The action must be the exact name of a PlayerAction constant; valueOf throws for any
        // other string and for null, and that throw is not caught here.
        PlayerAction action = PlayerAction.valueOf(intent.getAction());
        Bundle extra = intent.getExtras();

        switch (action) {
            case PLAY: {
                playbackController.play();
                break;
            }

            case NEXT: {
                try {
                    // Ignore repeated taps coming from the notification
                    if (extra != null && isDoubleTap() && extra.containsKey("notification")) {
                        break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                playbackController.playNext();
                break;
            }
            case PREV: {
                try {
                    // Ignore repeated taps coming from the notification
                    if (extra != null && isDoubleTap() && extra.containsKey("notification")) {
                        break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                playbackController.playPrevious();
                break;
            }
            case PAUSE: {
                playbackController.pause();
                break;
            }
            case STOP: {
                playbackController.stop();
                break;
            }
            case TOGGLE: {
                try {
                    // Ignore repeated taps coming from the notification
                    if (extra != null && isDoubleTap() && extra.containsKey("notification")) {
                        break;
                    }

                    // With loadtrack and no MediaPlayer yet, lyrics are shown, every track from
                    // TrackLoader becomes the playlist and the first plays; an empty list plays
                    // nothing. With a player present it toggles, and the break skips the toggle
                    // below.
                    Boolean autoLoad = extra != null && extra.containsKey("loadtrack");
                    if (autoLoad) {
                        if (playbackController.getMediaPlayer() == null) {
                            PlaybackService.showLyrics(this);
                            List<TrackInfo> tracks = TrackLoader.loadTracks(this);
                            playbackController.setPlaylist(tracks);

                            if (!tracks.isEmpty()) {
                                playTrack(tracks.get(0));
                            }
                        } else {
                            playbackController.togglePlayPause();
                        }
                        break;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                playbackController.togglePlayPause();
                break;
            }
            case SHUFFLE: {
                playbackController.toggleShuffle();
                break;
            }
            case REPEAT: {
                playbackController.cycleRepeat();
                break;
            }
            case LRC: {
                playbackController.notifyReady();
                break;
            }
            case BEGIN: {
                PlaybackService.showLyrics(this);
                break;
            }
            case START: {
                try {
                    // Keys are tested in this order and the first present wins, so an intent with
                    // both query_items and list_items is treated as a genre.
                    if (extra != null && extra.containsKey("query_items")) {
                        // The current player is released before the genre's tracks replace the
                        // playlist, and playback starts at index 0.
                        playbackController.releasePlayer();

                        ComplexGenreItem$Genre genre = intent.getParcelableExtra("query_items");
                        ArrayList<TrackInfo> tracks = GenreLoader.getGenreTracks(getApplicationContext(), genre);
                        playbackController.setPlaylist(tracks);

                        playbackController.playInThread(0);
                        break;
                    }

                    if (extra != null && extra.containsKey("playlist_items")) {
                        playbackController.releasePlayer();

                        PlaylistListItem$Playlist pl = intent.getParcelableExtra("playlist_items");
                        ArrayList<TrackInfo> tracks = PlaylistLoader.getPlaylistTracks(getApplicationContext(), pl);
                        playbackController.setPlaylist(tracks);

                        playbackController.playInThread(0);
                        break;
                    }

                    if (extra != null && extra.containsKey("list_items")) {
                        List<TrackInfo> data = intent.getParcelableArrayListExtra("list_items");
                        playbackController.setPlaylist(data);

                        // The list always replaces the playlist, but playback only starts here
                        // when it holds exactly one track.
                        if (data.size() == 1) {
                            playbackController.playInThread(0);
                        }
                        break;
                    }

                    if (extra != null && extra.containsKey("index")) {
                        // The index key carries a TrackInfo, not a number; playTrack finds its
                        // position in the current playlist.
                        TrackInfo track = extra.getParcelable("index");
                        playTrack(track);
                        break;
                    }

                    if (extra != null && extra.containsKey("query_track")) {
                        List<TrackInfo> tracks = TrackLoader.loadTracks(this);
                        playbackController.setPlaylist(tracks);

                        // After loading every track, PlaybackServiceNotifier runs on the handler
                        // 200 ms later.
                        handler.postDelayed(new PlaybackServiceNotifier(this), 200);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }

        }

        return START_STICKY;
    }
}
