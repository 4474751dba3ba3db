/*
 * Runs playback of a playlist around one MediaPlayer, keeping widgets, a media session, a
 * notification listener, broadcasts and the equalizer in step with it. Commands pick an index and
 * hand it to playInThread, which starts a TrackChangeThread. playIndex loads a track and, after a
 * fade-out when a player already exists, prepareTrack rebuilds the player; that player's listeners
 * then drive the next steps. Most methods lock on this object, and the listener and fade classes
 * read and write its package-private fields directly. Fades and UI updates run as tasks on the
 * handler.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.lanletor.media.MomoApplication;
import com.lanletor.media.core.RemoteControlReceiver;
import com.lanletor.media.playback.PlaybackThemeActivity;
import com.lanletor.media.playback.widgets.PlaybackWidget4x1;
import com.lanletor.media.playback.widgets.PlaybackWidget4x2;
import com.lanletor.media.playback.widgets.PlaybackWidget4x3;
import com.lanletor.media.playback.widgets.PlaybackWidget4x4;
import com.lanletor.media.song.TrackInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class MusicPlayer {
    
    /**
     * Volatile because the handler tasks and listeners read it as well as code holding this lock.
     * It is null before the first prepareTrack and after releasePlayer or releaseAll.
     */
    volatile MediaPlayer mediaPlayer;
    public PlayStateListener notifier;
    PlaybackListener callback;
    /**
     * Fade level from 0 to 1 that applyVolume multiplies into each channel; the fade tasks move it
     * in steps of 0.2.
     */
    float volume = 1.0f;
    /**
     * Kept between 0 and 2 by cycleRepeat and saved under the "repeat" key, which the constructor
     * reads back.
     */
    int repeatMode = 0;
    /**
     * Set false when prepareTrack starts and true by PreparedListener; seek and getMediaPlayer
     * refuse to act until it is true.
     */
    public boolean prepared = false;
    public Bitmap albumArt = null;
    boolean shuffle = false;
    public TrackInfo currentTrack = null;
    private boolean playing = false;
    /**
     * Position of currentTrack in playlist. Navigation methods change it directly, and nothing
     * here checks it against the playlist size.
     */
    Counter playIndex = new Counter(0);
    /**
     * The same list for the object's lifetime: setPlaylist and replacePlaylist clear and refill it
     * instead of replacing it, and getPlaylist hands out this list.
     */
    ArrayList<TrackInfo> playlist = new ArrayList<TrackInfo>();
    /**
     * 0 at start, 1 once playback starts, 2 after a fade-out pause, 3 after stop; updateSession
     * maps it to the media session state.
     */
    int playbackState = 0;
    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
    private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
    private MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
    private MediaPlayer.OnInfoListener infoListener = new InfoListener(this);
    /**
     * Created without a Looper argument, so it posts to the thread that built this object, and
     * that thread must have a Looper. All fade and UI tasks run there.
     */
    Handler handler = new Handler();
    private AudioManager audioManager;
    private ComponentName remoteReceiver;
    private Random random;
    private ComponentName widget4x3Component;
    private ComponentName widget4x2Component;
    private ComponentName widget4x1Component;
    private ComponentName widget4x4Component;
    FloatingWindowController notificationController;
    private Context context;
    /**
     * The latest track-change thread; playInThread interrupts it before starting another.
     */
    private Thread playbackThread;
    private EqualizerSettings equalizerHolder;
    private MediaSessionCompat mediaSession;
    /**
     * Playback settings file that holds the shuffle and repeat keys.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    
    /**
     * Redraws each of the four home-screen widget sizes with the current playing flag. Any failure
     * is caught and ignored, so widget errors don't reach the caller.
     */
    synchronized void updateWidgets() {
        try {
            AppWidgetManager i = AppWidgetManager.getInstance(context);

            PlaybackWidget4x3.updateEnabledState(i, widget4x3Component);
            PlaybackWidget4x3.updateWidget(context, i, i.getAppWidgetIds(widget4x3Component), playing);
            PlaybackWidget4x2.updateEnabledState(i, widget4x2Component);
            PlaybackWidget4x2.updateWidget(context, i, i.getAppWidgetIds(widget4x2Component), playing);
            PlaybackWidget4x1.updateEnabledState(i, widget4x1Component);
            PlaybackWidget4x1.updateWidget(context, i, i.getAppWidgetIds(widget4x1Component), playing);
            PlaybackWidget4x4.updateEnabledState(i, widget4x4Component);
            PlaybackWidget4x4.updateWidget(context, i, i.getAppWidgetIds(widget4x4Component), playing);
        }
        catch (Exception ex) {}
    }
    
    /**
     * Restores shuffle and repeat from preferences, registers the media-button receiver, and opens
     * an active media session that starts in state 0 with no track.
     */
    public MusicPlayer(final Context context) {
        this.context = context;
        this.prefs = this.context.getSharedPreferences("MOMO_PLAYBACK_SETTINGS", 0);
        this.prefsEditor = this.prefs.edit();
        this.shuffle = this.prefs.getBoolean("shuffle", false);
        this.repeatMode = this.prefs.getInt("repeat", 0);
        this.audioManager = (AudioManager)context.getApplicationContext().getSystemService("audio");
        this.remoteReceiver = new ComponentName(context, (Class)RemoteControlReceiver.class);
        // Registration failure is ignored, and construction continues.
        try
        {
            RemoteControlHelper.registerMediaButtonReceiver(audioManager, remoteReceiver);
        }
        catch (Exception ex) {}
        
        this.random = new Random();
        this.widget4x3Component = new ComponentName(context, (Class)PlaybackWidget4x3.class);
        this.widget4x2Component = new ComponentName(context, (Class)PlaybackWidget4x2.class);
        this.widget4x1Component = new ComponentName(context, (Class)PlaybackWidget4x1.class);
        this.widget4x4Component = new ComponentName(context, (Class)PlaybackWidget4x4.class);
        this.notificationController = new FloatingWindowController(this.context);
        this.equalizerHolder = EqualizerSettings.getInstance(context);
        // The session's media-button receiver is the same RemoteControlReceiver component that was
        // registered above.
        this.mediaSession = new MediaSessionCompat(this.context, "MomoMusicService", this.remoteReceiver, null);
        this.mediaSession.setSessionActivity(PendingIntent.getActivity(this.context, 0, new Intent(this.context, (Class)PlaybackThemeActivity.class).setFlags(67108864), 268435456));
        this.mediaSession.setFlags(3);
        // The action mask is the same value updateSession uses, so every state posted to the
        // session advertises the same actions.
        this.mediaSession.setPlaybackState(new PlaybackStateCompat.Builder().setActions(1846L).setState(0, 0L, 0.0f).build());
        this.mediaSession.setActive(true);
        
    }

    /**
     * Returns 0 when there is no player or when reading the position throws.
     */
    private synchronized int getCurrentPosition() {
        try {
            if (this.mediaPlayer != null) {
                return this.mediaPlayer.getCurrentPosition();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Starts the fade-out from full volume; FadeOutTask then pauses the player once the level
     * reaches zero. Does nothing without a player.
     */
    private void fadeOut() {
        synchronized (this) {
            if (this.mediaPlayer != null) {
                this.volume = 1.0f;
                this.handler.post((Runnable)new FadeOutTask(this));
            }
        }
    }
    
    /**
     * Builds a player only when none exists. prepareTrack releases the old player first, so each
     * prepare gets a fresh player with all four listeners attached.
     */
    private void createPlayer() {
        synchronized (this) {
            if (this.mediaPlayer == null) {
                (this.mediaPlayer = new MediaPlayer()).setAudioStreamType(3);
                this.mediaPlayer.setWakeMode(context, 1);
                this.mediaPlayer.setOnCompletionListener(completionListener);
                this.mediaPlayer.setOnErrorListener(errorListener);
                this.mediaPlayer.setOnPreparedListener(preparedListener);
                this.mediaPlayer.setOnInfoListener(infoListener);
            }
        }
    }

    private void clearPlaylist() {
        synchronized (this) {
            if (!this.playlist.isEmpty()) {
                this.playlist.clear();
            }
        }
    }

    /**
     * Sends the full state broadcast only when the device broadcast setting is on and a track is
     * loaded.
     */
    private void broadcastState() {
        synchronized (this) {
            if (this.mediaPlayer != null) {
                AppSettings3.getInstance(this.context);
                if (AppSettings3.isDeviceBroadcastStatus() && currentTrack != null) {
                    this.context.sendBroadcast(AppUtils.createStateIntent(currentTrack, this.mediaPlayer, this.playing));
                }
            }
        }
    }
    
    /**
     * Action broadcasts need a current track; with none, nothing is sent.
     */
    private void broadcastAction(final String action) {
        synchronized (this) {
            if (this.currentTrack != null) {
                this.context.sendBroadcast(AppUtils.createActionIntent(this.currentTrack, action));
            }
        }
    }
    
    /**
     * Writes the mode both to the field and to preferences, so a later MusicPlayer starts with it.
     */
    private void saveRepeatMode(final int repeatMode) {
        synchronized (this) {
            this.repeatMode = repeatMode;
            this.prefsEditor.putInt("repeat", this.repeatMode);
            EditorCompat.applyEdit(this.prefsEditor);
        }
    }
    
    /**
     * Publishes the current track's metadata and play state to the media session. Without a
     * current track nothing changes, and any error is swallowed.
     */
    public final void updateSession() {
        synchronized (this) {
            try {
                if (this.currentTrack != null) {
                    Bitmap albumArt;
                    // Falls back to a bundled image when the track has no album art loaded.
                    if ((albumArt = this.albumArt) == null) {
                        albumArt = BitmapFactory.decodeResource(this.context.getResources(), 2130837953);
                    }
                    final MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
                    metadataBuilder.putString("android.media.metadata.DISPLAY_TITLE", this.currentTrack.title);
                    metadataBuilder.putString("android.media.metadata.TITLE", this.currentTrack.title);
                    metadataBuilder.putString("android.media.metadata.ALBUM", this.currentTrack.album);
                    metadataBuilder.putString("android.media.metadata.ARTIST", this.currentTrack.artist);
                    metadataBuilder.putLong("android.media.metadata.DURATION", Long.valueOf(this.currentTrack.duration));
                    metadataBuilder.putBitmap("android.media.metadata.ALBUM_ART", albumArt);
                    this.mediaSession.setMetadata(metadataBuilder.build());
                    final PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setActions(1846L);
                    // Maps the internal state to the session's code: 1 gives 3, 2 gives 2, 3 gives
                    // 1, and 0 or anything else gives 0. Each case reports the current position at
                    // speed 1.0.
                    switch (this.playbackState) {
                        default: {
                            stateBuilder.setState(0, (long)this.getCurrentPosition(), 1.0f);
                            break;
                        }
                        case 3: {
                            stateBuilder.setState(1, (long)this.getCurrentPosition(), 1.0f);
                            break;
                        }
                        case 1: {
                            stateBuilder.setState(3, (long)this.getCurrentPosition(), 1.0f);
                            break;
                        }
                        case 2: {
                            stateBuilder.setState(2, (long)this.getCurrentPosition(), 1.0f);
                            break;
                        }
                    }
                    this.mediaSession.setPlaybackState(stateBuilder.build());
                    this.mediaSession.setActive(true);
                }
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Seeks are dropped until PreparedListener has marked the player prepared.
     */
    public final void seek(final int position) {
        synchronized (this) {
            if (this.mediaPlayer != null && this.prepared) {
                this.mediaPlayer.seekTo(position);
            }
        }
    }
    
    public final void setCallback(final PlaybackListener callback) {
        synchronized (this) {
            this.callback = callback;
        }
    }
    
    /**
     * Replaces the playlist entry at playIndex with the given track and reloads its album art;
     * null and remote tracks are ignored. currentTrack is set before the list write, so an index
     * outside the playlist still changes currentTrack before the exception is printed.
     */
    public final void setTrack(final TrackInfo currentTrack) {
        synchronized (this) {
            try {
                if (currentTrack != null && !currentTrack.isRemote()) {
                    this.currentTrack = currentTrack;
                    this.getPlaylist().set(this.playIndex.value, this.currentTrack);
                    this.albumArt = AppUtils.loadAlbumArt(currentTrack.path);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Removes every track with the given id, iterating over a copy so the live list can change
     * inside the loop. If the removed id belongs to the current track and a player exists,
     * PlaybackService.next moves playback on.
     */
    public final void removeTrackById(final String id) {
        synchronized (this) {
            try {
                if (this.playlist != null) {
                    if (!this.playlist.isEmpty()) {
                        for (final TrackInfo trackInfo : new ArrayList<TrackInfo>(this.playlist)) {
                            if (TextUtils.equals((CharSequence)trackInfo.id, (CharSequence)id)) {
                                // The tracks after it move up one place, so the index still
                                // points at the playing track, or before the one that follows it.
                                if (this.playlist.indexOf(trackInfo) <= this.playIndex.value) {
                                    // Example: while index 3 plays, removing index 1 leaves the
                                    // same track at index 2. Removing index 3 itself also gives 2,
                                    // the entry just before the track that slides into 3.
                                    --this.playIndex.value;
                                }
                                this.playlist.remove(trackInfo);
                            }
                        }
                        // Checked after the loop against currentTrack, which still refers to the
                        // removed track.
                        if (this.currentTrack != null && TextUtils.equals((CharSequence)this.currentTrack.id, (CharSequence)id) && this.mediaPlayer != null) {
                            PlaybackService.next(MomoApplication.getInstance());
                        }
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Swaps in the new tracks without touching playIndex or current playback.
     */
    public final void setPlaylist(final List<TrackInfo> list) {
        synchronized (this) {
            this.clearPlaylist();
            this.playlist.addAll(list);
        }
    }
    
    /**
     * Same as setPlaylist, then starts the given position on a new track-change thread.
     */
    public final void setPlaylistAt(final List<TrackInfo> list, final int position) {
        synchronized (this) {
            this.clearPlaylist();
            this.playlist.addAll(list);
            this.playInThread(position);
        }
    }
    
    public final void setShuffle(final boolean shuffle) {
        synchronized (this) {
            this.shuffle = shuffle;
            this.prefsEditor.putBoolean("shuffle", this.shuffle).commit();
        }
    }
    
    /**
     * Returns the track's position, or 0 when the track is absent, the same value as for the first
     * track.
     */
    public final synchronized int indexOfTrack(final TrackInfo trackInfo) {
        int indexOf = 0;
        try {
            if (this.playlist.indexOf((Object)trackInfo) != -1) {
                indexOf = this.playlist.indexOf((Object)trackInfo);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return indexOf;
    }
    
    /**
     * Interrupts the previous track-change thread, if any, before starting one for the given
     * position, so the field always holds the newest thread.
     */
    public final void playInThread(final int position) {
        synchronized (this) {
            if (this.playbackThread != null) {
                this.playbackThread.interrupt();
            }
            (this.playbackThread = new TrackChangeThread(this, position)).start();
        }
    }
    
    /**
     * Refills the list and sets the index directly, without starting playback or checking that the
     * value is in range.
     */
    public final void replacePlaylist(final List<TrackInfo> list, final int value) {
        synchronized (this) {
            try {
                this.playlist.clear();
                this.playlist.addAll(list);
                this.playIndex.value = value;
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Updates the flag, tells the notifier and redraws the widgets, all while holding this lock.
     */
    void setPlaying(final boolean playing) {
        synchronized (this) {
            this.playing = playing;
            if (this.notifier != null) {
                this.notifier.onPlayingChanged(playing);
            }
            this.updateWidgets();
        }
    }
    
    /**
     * Sets the fade level on both channels, each scaled by the balance the equalizer's knob stored
     * (left_volume and right_volume, out of the stream's maximum volume); full without one.
     */
    void applyVolume() {
        // Example: with a maximum of 15, a stored left_volume of 7.5 and a fade level of 0.6, the
        // left channel gets 0.6 × 7.5 / 15 = 0.3. mediaPlayer must be non-null; every caller
        // checks first.
        final float max = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setVolume(this.volume * this.equalizerHolder.preferences.getFloat("left_volume", max) / max,
                this.volume * this.equalizerHolder.preferences.getFloat("right_volume", max) / max);
    }

    /**
     * Starts from silence and lets FadeInTask raise the level, so each start or resume fades in.
     */
    void startPlayback() {
        synchronized (this) {
            try {
                if (this.mediaPlayer != null) {
                    this.volume = 0.0f;
                    this.mediaPlayer.setVolume(this.volume, this.volume);
                    this.mediaPlayer.start();
                    this.playbackState = 1;
                    this.updateSession();
                    this.handler.post((Runnable)new FadeInTask(this));
                }
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Loads the track at the given position and starts preparing it. An out-of-range position or a
     * non-numeric local id throws into the catch below, which drops the exception silently.
     */
    void playIndex(final int position) {
        synchronized (this) {
            try {
                AppUtils.preparePlayback(this.context);
                if (!this.playlist.isEmpty()) {
                    this.playIndex.value = position;
                    this.currentTrack = this.playlist.get(this.playIndex.intValue());
                    // Remote tracks need a network. Without one, the handler asks the callback to
                    // move on and nothing is prepared.
                    if (this.currentTrack.isRemote()) {
                        if (!AppUtils.isNetworkAvailable(this.context)) {
                            this.handler.post((Runnable)new ResetCallbackTask(this));
                            return;
                        }
                    }
                    else {
                        final DatabaseSchema database = DatabaseSchema.getInstance(this.context);
                        // Local ids are parsed as numbers, and only non-negative ones are marked
                        // as played in the database.
                        final long trackId = Long.valueOf(this.currentTrack.id);
                        if (trackId >= 0L) {
                            try {
                                database.markPlayed(database.helper.getWritableDatabase(), trackId, true);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        this.albumArt = AppUtils.loadAlbumArt(this.currentTrack.path);
                        final String path = this.currentTrack.path;
                        // Takes the text after the last dot: "/music/a.FLAC" gives "FLAC", which
                        // is then compared in lower case. A path without a dot yields the whole
                        // path.
                        final String extension = path.substring(path.lastIndexOf(".") + 1, path.length());
                        // FLAC files are skipped on API level 19
                        if (Build.VERSION.SDK_INT == 19 && TextUtils.equals((CharSequence)extension.toLowerCase(), (CharSequence)"flac")) {
                            this.playNext();
                            return;
                        }
                    }
                    // TrackChangedTask and WidgetRefreshTask read currentTrack when they run on
                    // the handler, not at the moment they are posted.
                    this.handler.post((Runnable)new TrackChangedTask(this));
                    // Full level is set here so the fade-out of the old track starts from 1.0; the
                    // new track later fades in from 0 in startPlayback.
                    this.volume = 1.0f;
                    this.handler.post((Runnable)new WidgetRefreshTask(this));
                    // With no player, the track is prepared at once. Otherwise FadeOutPrepareTask
                    // fades the old track out and calls prepareTrack when the level reaches zero.
                    if (this.mediaPlayer == null) {
                        this.prepareTrack();
                    }
                    else {
                        this.handler.post((Runnable)new FadeOutPrepareTask(this));
                    }
                    this.broadcastAction("play");
                }
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Posts PlayerStartTask to the handler thread instead of running it here.
     */
    public final void notifyReady() {
        synchronized (this) {
            this.handler.post((Runnable)new PlayerStartTask(this));
        }
    }
    
    /**
     * Returns the live list, not a copy, so callers share it with this object.
     */
    public final ArrayList<TrackInfo> getPlaylist() {
        synchronized (this) {
            return this.playlist;
        }
    }
    
    public final PlaybackListener getCallback() {
        synchronized (this) {
            return this.callback;
        }
    }
    
    public final void toggleShuffle() {
        synchronized (this) {
            this.setShuffle(!this.shuffle);
            this.updateWidgets();
        }
    }
    
    /**
     * Cycles 0, 1, 2 and back to 0, then saves the result and redraws the widgets.
     */
    public final void cycleRepeat() {
        synchronized (this) {
            ++this.repeatMode;
            if (this.repeatMode > 2) {
                this.repeatMode = 0;
            }
            this.saveRepeatMode(this.repeatMode);
            this.updateWidgets();
        }
    }
    
    public final synchronized boolean isShuffle() {
        return this.shuffle;
    }
    
    public final synchronized int getRepeat() {
        return this.repeatMode;
    }
    
    public final synchronized boolean isPlaying() {
        return this.playing;
    }
    
    /**
     * Skips forward regardless of repeat mode. Shuffle picks a random index; otherwise it takes
     * the next index or, at the end, index 0. Example: three tracks at index 2 play index 0.
     */
    public final void playNext() {
        synchronized (this) {
            try {
                if (this.playlist.isEmpty()) {
                    this.stop();
                }
                else if (this.shuffle) {
                    this.playInThread(this.randomIndex());
                }
                else if (this.playIndex.intValue() < this.playlist.size() - 1) {
                    this.playIndex.increment();
                    this.playInThread(this.playIndex.intValue());
                }
                else {
                    // The new thread is started before the index is reset to 0.
                    this.playInThread(0);
                    this.resetIndex();
                }
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Draws a random index and draws once more if it equals the current one; the second draw is
     * used as it is. The playlist must not be empty, because nextInt(0) throws.
     */
    synchronized int randomIndex() {
        int nextInt = 0;
        synchronized (this) {
            nextInt = this.random.nextInt(this.playlist.size());
            if (nextInt == this.playIndex.value) {
                nextInt = this.random.nextInt(this.playlist.size());
            }
            return nextInt;
        }
    }
    
    void resetIndex() {
        synchronized (this) {
            this.playIndex.value = 0;
        }
    }
    
    /**
     * Steps back one track and wraps from the first track to the last: with five tracks at index 0
     * it plays index 4. An empty playlist stops playback instead.
     */
    public final void playPrevious() {
        synchronized (this) {
            try {
                if (this.playlist.isEmpty()) {
                    this.stop();
                }
                else if (this.playIndex.intValue() > 0) {
                    --this.playIndex.value;
                    this.playInThread(this.playIndex.intValue());
                }
                else {
                    this.playInThread(this.playlist.size() - 1);
                    this.playIndex.value = this.playlist.size() - 1;
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * With no player, the current index is loaded from scratch; otherwise the existing player is
     * paused or resumed.
     */
    public final void togglePlayPause() {
        synchronized (this) {
            if (this.mediaPlayer == null) {
                this.playInThread(this.playIndex.intValue());
            }
            else if (this.isPlaying()) {
                this.pause();
            }
            else {
                this.play();
            }
        }
    }
    
    /**
     * Resumes a paused player and does nothing without a player or when it is already playing. The
     * playing flag and widgets update before the audio restarts with a fade-in.
     */
    public final void play() {
        synchronized (this) {
            try {
                if (this.mediaPlayer == null || this.mediaPlayer.isPlaying()) {
                    return;
                }
                this.setPlaying(true);
                final PlaybackListener callback = this.getCallback();
                if (callback != null) {
                    AppUtils.preparePlayback(this.context);
                    callback.onPlay();
                }
                this.startPlayback();
                this.notificationController.scheduleProgress();
                this.broadcastState();
                this.broadcastAction("play");
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Marks playback as paused at once, while the audio keeps playing until the fade-out finishes
     * and FadeOutTask calls pause.
     */
    public final void pause() {
        synchronized (this) {
            try {
                if (this.mediaPlayer == null || !this.mediaPlayer.isPlaying()) {
                    return;
                }
                this.setPlaying(false);
                final PlaybackListener callback = this.getCallback();
                if (callback != null) {
                    callback.onPause2();
                }
                this.fadeOut();
                this.notificationController.cancelProgress();
                this.broadcastState();
                this.broadcastAction("pause");
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Frees the player and the shared resources, then drops the service out of the foreground and
     * stops it.
     */
    public final void stop() {
        synchronized (this) {
            try {
                // releasePlayer stops and frees the MediaPlayer. releaseAll then clears
                // currentTrack, unregisters the media-button receiver, hides the floating
                // controller and releases the media session.
                this.releasePlayer();
                this.releaseAll();
                if (this.notifier != null) {
                    this.notifier.onRefresh();
                }
                this.handler.post((Runnable)new PlayerReleaseTask(this));
                if (this.context instanceof Service) {
                    ((Service)this.context).stopForeground(true);
                    ((Service)this.context).stopSelf();
                }
                this.broadcastAction("stop");
                this.setPlaying(false);
                this.updateWidgets();
                this.playbackState = 3;
                this.updateSession();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    public final synchronized int getIndex() {
        return this.playIndex.value;
    }
    
    /**
     * Returns 0 while no player exists.
     */
    public final synchronized int getDuration() {
        return (this.mediaPlayer == null) ? 0 : this.mediaPlayer.getDuration();
    }
    
    /**
     * Builds a fresh player for currentTrack, sets its source and prepares it, then points the
     * equalizer at the new audio session. A missing track or an empty path stops playback instead.
     */
    void prepareTrack() {
        synchronized (this) {
            try {
                // Cleared first, so seek and getMediaPlayer refuse the new player until
                // PreparedListener sets the flag again.
                this.prepared = false;
                this.releasePlayer();
                this.createPlayer();
                if (this.currentTrack == null) {
                    this.stop();
                }
                else {
                    final String path = this.currentTrack.path;
                    if (TextUtils.isEmpty((CharSequence)path)) {
                        this.stop();
                    }
                    else {
                        if (path.startsWith("content://")) {
                            this.mediaPlayer.setDataSource(this.context, Uri.parse(path));
                        }
                        else {
                            this.mediaPlayer.setDataSource(path);
                        }
                        // http and https paths prepare asynchronously, and PreparedListener
                        // continues later. Local files block here until they are prepared.
                        if (path.startsWith("http") || path.startsWith("https")) {
                            this.mediaPlayer.prepareAsync();
                        }
                        else {
                            this.mediaPlayer.prepare();
                        }
                        AppSettings3.getInstance(this.context);
                        if (AppSettings3.isDeviceBroadcastStatus()) {
                            this.context.sendBroadcast(AppUtils.createTrackIntent(this.currentTrack));
                        }
                        this.notificationController.scheduleProgress();
                        // Equalizer and bass boost are created anew on each new audio session,
                        // because audio effects are bound to a session ID; the saved settings are
                        // then applied again.
                        final EqualizerSettings equalizer = this.equalizerHolder;
                        equalizer.mediaPlayer = this.mediaPlayer;
                        System.out.println("Init Equalizerrrrrrrrrrrrrr = ");
                        final int audioSessionId = equalizer.mediaPlayer.getAudioSessionId();
                        equalizer.equalizer = new Equalizer(0, audioSessionId);
                        equalizer.bassBoost = new BassBoost(0, audioSessionId);
                        equalizer.applyEqualizer();
                        equalizer.applyBassBoost();
                    }
                }
            }
            catch (IOException ex) {
                // An I/O failure while setting or preparing the source stops playback; other
                // exceptions are dropped.
                ex.printStackTrace();
                this.stop();
            }
            catch (Exception ex) {}
        }
    }
    
    /**
     * Stops the player if it is playing, then resets and releases it and clears the field, so
     * createPlayer builds a new one next time. Progress updates and the equalizer are released
     * even when no player exists.
     */
    public final void releasePlayer() {
        synchronized (this) {
            try {
                if (this.mediaPlayer != null) {
                    if (this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.stop();
                    }
                    this.mediaPlayer.reset();
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                }
                this.notificationController.cancelProgress();
                this.equalizerHolder.release();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /**
     * Exposes the player only after it is prepared; before that it returns null.
     */
    public final synchronized MediaPlayer getMediaPlayer() {
        return prepared ? mediaPlayer : null;
    }
    
    /**
     * Returns -1 when no player exists, because the failing call is caught and printed.
     */
    public final synchronized int getAudioSessionId() {
        int audioSessionId = -1;
        try {
            audioSessionId = this.mediaPlayer.getAudioSessionId();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return audioSessionId;
    }
    
    /**
     * Clears the track and the player reference without releasing the player itself, so
     * releasePlayer has to run first, as it does in stop.
     */
    public final void releaseAll() {
        synchronized (this) {
            try {
                this.currentTrack = null;
                this.mediaPlayer = null;
                RemoteControlHelper.unregisterMediaButtonReceiver(this.audioManager, this.remoteReceiver);
                this.notificationController.cancelProgress();
                this.notificationController.hide();
                if (this.mediaSession != null) {
                    this.mediaSession.release();
                }
                PlaybackService.clearService();
            }
            catch (Exception ex) {}
        }
    }
}
