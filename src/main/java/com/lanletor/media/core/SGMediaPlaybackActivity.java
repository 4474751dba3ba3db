package com.lanletor.media.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanletor.media.R;
import com.lanletor.media.activities.OnBoardingActivity;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

import unnamed.MediaListener;
import unnamed.PlayerAction;
import unnamed.PlaybackListener;
import unnamed.PlaybackManager;
import unnamed.PlaybackServiceConnection;
import unnamed.PlayerCallback;
import unnamed.ScanCallback;
import unnamed.ScanServiceConnection;
import unnamed.StateListener;

/**
 * All activities that press or need to interact with
 * player directly should extend this class. The activity
 * also needs attaching SGMediaPlaybackService that you
 * can do using
 * SGMediaPlaybackActivity.attachPlaybackService(activity, service) method;
 * Also for setup views you also need to override method
 * getContentView() and return your XML resource id or
 * a View.
 */
public abstract class SGMediaPlaybackActivity<T extends Object>
                           extends AppCompatActivity
                           implements PlayerCallback, Runnable, ScanCallback {

    private Point screenSize;
    private final ArrayList<PlaybackListener> playbackListeners = new ArrayList<>();
    private final ArrayList<StateListener> stateListeners = new ArrayList<>();
    final ArrayList<MediaListener> mediaListeners = new ArrayList<>();
    private SGMediaPlaybackService playbackService;
    private SGScanMediaSdCardService scanService;
    ServiceConnection playbackConnection = new PlaybackServiceConnection(this);
    ServiceConnection scanConnection = new ScanServiceConnection(this);
    private UpdateUIReceiver updateReceiver;

    /**
     * Attaches a playback service to this activity
     * @param activity SGMediaPlaybackActivity
     * @param service SGMediaPlaybackService
     */
    public static void attachPlaybackService(final SGMediaPlaybackActivity activity,
                                final SGMediaPlaybackService service) {
        // Entry point for the service connection, since the setter is private.
        activity.setPlaybackService(service);
    }

    /**
     * Sets the scan service of the activity
     * @param activity SGMediaPlaybackActivity
     * @param service SGScanMediaSdCardService
     */
    public static SGScanMediaSdCardService setScanService(final SGMediaPlaybackActivity activity,
                                         final SGScanMediaSdCardService service) {
        activity.scanService = service;
        return activity.scanService;
    }

    /**
     * Get the scan service of the activity
     * @param activity SGMediaPlaybackActivity
     */
    public static SGScanMediaSdCardService getScanService(final SGMediaPlaybackActivity activity) {
        return activity.scanService;
    }

    /**
     * Attach Playback Service
     * @param service SGMediaPlaybackService
     */
    private void setPlaybackService(final SGMediaPlaybackService service) {
        playbackService = service;
    }

    /**
     * Must return either an Integer layout resource id or a View; see applyContentView.
     */
    public abstract T getContentView();

    /**
     * The way how content view is set based on the
     * type of specified argument. It can be a View
     * or integer that is resource layout ID that needs
     * to be set a view for the Activity.
     */
    protected void applyContentView() {
        // An Integer is treated as a layout id. Anything else must be a View, or the failed cast
        // is rethrown naming the unsupported type.
        T view = getContentView();
        if(view instanceof Integer)
            setContentView((Integer)view);
        else
        try {
            setContentView((View)view);
        } catch (Exception e) {
            throw new UnsupportedOperationException( "Unsupported: " + view.getClass().getName() );
        }
        // Binding runs after the content view is set, because ButterKnife looks up views in the
        // inflated hierarchy.
        ButterKnife.bind(this);
    }

    protected void setupStatusBar() {
        // setStatusBarColor exists only from Lollipop on, and it takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    public void setupDisplaySize() {
        Display display = ( (android.view.WindowManager) getWindowManager()).getDefaultDisplay();
        screenSize = new Point();
        // Screen size is stored in pixels.
        display.getSize(screenSize);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public void setTranslucentStatus(final boolean on) {
        if(on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Indicates if current iteration is shuffling the queue.
     * This information might not be accurate because it is
     * a time-depend value, since the state of shuffle is stored
     * in a bundle of Preferences.
     */
    public boolean isShuffleEnabled() {
        // Read fresh from preferences on every call rather than cached.
        return PlaybackManager.getPreferences(this).getBoolean("shuffle", false);
    }

    /**
     *
     * @return the current MediaPlayer
     */
    public MediaPlayer getMediaPlayer() {
        return PlaybackManager.getMediaPlayer();
    }

    /**
     * Indicates if current iteration is repeating the queue.
     * This information might not be accurate because it is
     * a time-depend value, since the state of repeat is stored
     * in a bundle of Preferences.
     */
    public boolean isRepeatEnabled() {
        return PlaybackManager.getPreferences(this).getBoolean("repeat", false);
    }

    /**
     * Indicates if there is a media player available
     */
    public boolean hasMediaPlayer() {
        return getMediaPlayer() != null;
    }

    public void addMediaListener( final MediaListener listener ) {
        // The activity itself may not register. Subclasses override the callback methods instead.
        // A null listener is ignored, and adding the same listener twice makes it notified twice.
        if(listener == this) {
            throw new UnsupportedOperationException("Override the method, don't add a listener");
        }
        if (listener != null)
            mediaListeners.add(listener);
    }

    public void addStateListener( final StateListener listener ) {
        if(listener == this) {
            throw new UnsupportedOperationException("Override the method, don't add a listener");
        }
        if (listener != null)
            stateListeners.add(listener);
    }

    public void addPlaybackListener( final PlaybackListener listener ) {
        if(listener == this) {
            throw new UnsupportedOperationException("Override the method, don't add a listener");
        }
        if (listener != null)
            playbackListeners.add(listener);
    }

    public void sendCommand(final PlayerAction cmd) {
        sendCommand(cmd, null);
    }

    public void showToast(final String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void sendCommand(final PlayerAction cmd, final Bundle extras) {
        Intent intent = new Intent(SGMediaPlaybackActivity.this, SGMediaPlaybackService.class);
        // The command travels as the intent action, and extras, when given, are copied onto the
        // same intent.
        intent.setAction(cmd.getAction());
        if (extras != null)
            intent.putExtras(extras);

        startService(intent);
    }

    /**
     * Pairs with the two bindService calls in onResume, since unbinding a connection that is not
     * bound throws.
     */
    protected void unbindServices() {
        unbindService(playbackConnection);
        unbindService(scanConnection);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before applyContentView so views inflate with it.
        setTheme(R.style.AppTheme);
        // The first-start check runs on a background thread, off the UI thread.
        new Thread(this).start();
        setupDisplaySize();
        setupStatusBar();
        applyContentView();
        // Created here, registered in onResume and unregistered in onPause.
        updateReceiver = new UpdateUIReceiver(this);
    }

    @Override
    public void onTrackChanged(MediaPlayer mp, TrackInfo trackInfo, boolean lazyLoading) {
    }

    @Override
    public void onPlayStateChanged(boolean playOnStart) { }

    @Override
    public void onRepeatChanged(boolean repeatOn) { }

    @Override
    public void onMessage(String error) { }

    @Override
    public void onTrackLoaded(TrackInfo fromResources) { }

    @Override
    public void notifyPlaybackStarted() {
        for(final PlaybackListener l : playbackListeners) {
            if(l != null)
                l.onPlaybackStarted();
        }
    }

    @Override
    public void notifyPlaybackPaused() {
        for(final PlaybackListener l : playbackListeners) {
            if(l != null)
                l.onPlaybackPaused();
        }
    }

    @Override
    public void notifyTrackChanged() {
        for(final PlaybackListener l : playbackListeners) {
            if(l != null)
                l.onTrackUpdated();
        }
    }

    @Override
    public void notifyPlaybackCompleted() {
        for(final StateListener l : stateListeners) {
            if(l != null)
                l.onCompleted();
        }
    }

    /**
     * Player readiness reaches listeners as a track update.
     */
    @Override
    public void notifyPlayerReady(MediaPlayer mp) {
        for(final PlaybackListener l : playbackListeners) {
            if(l != null)
                l.onTrackUpdated();
        }
    }

    public void onBeforeStart() { }

    @Override
    public void onSongsUpdated() {

    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void run() {
        showOnboardingIfFirstStart();
    }

    private void showOnboardingIfFirstStart() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Defaults to true, so a fresh install shows onboarding once. The flag is cleared right
        // after the activity starts.
        if (preferences.getBoolean("FIRST_START", true)) {
            Intent i = new Intent(this, OnBoardingActivity.class);
            startActivity(i);
            preferences.edit().putBoolean("FIRST_START", false).apply();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only playback listeners are dropped here. State and media listeners remain in their
        // lists.
        playbackListeners.clear();
    }

    @Override
    public void onPause() {
        // Services are unbound before super.onPause and the receiver is unregistered after it,
        // mirroring the order in onResume.
        unbindServices();
        super.onPause();
        unregisterReceiver(updateReceiver);
    }

    @Override
    public void onResume() {
        Intent scanIntent = new Intent(this, SGScanMediaSdCardService.class );
        Intent intent = new Intent(this, SGMediaPlaybackService.class );
        bindService(intent,
                playbackConnection, Context.BIND_AUTO_CREATE);
        bindService(scanIntent,
                scanConnection, Context.BIND_AUTO_CREATE);

        // Every resume asks the service to RESUME, starting it if it is not running.
        sendCommand(PlayerAction.RESUME);
        super.onResume();
        try
        {
            IntentFilter filter = new IntentFilter();
            // Senders must broadcast exactly this action string to reach UpdateUIReceiver.
            filter.addAction("ACTION_DELETE_SONG");

            registerReceiver( updateReceiver, filter );
        } catch ( Exception e ) { e.printStackTrace(); }
    }

    private class UpdateUIReceiver extends BroadcastReceiver {
        private SGMediaPlaybackActivity<T> activity;

        public UpdateUIReceiver(SGMediaPlaybackActivity<T> ctx) {
            activity = ctx;
        }

        @Override
        public void onReceive( Context context, Intent intent )
        {
            try {
                if(intent != null && "ACTION_DELETE_SONG".equals(intent.getAction())) {
                    // A song was deleted, let the listeners refresh the current track
                    if(activity.hasMediaPlayer()) {
                        activity.notifyTrackChanged();
                    }
                }
            } catch ( Exception e ) { e.printStackTrace(); }
        }
    }
}
