/*
 * Base screen that keeps the playback and media-scan services bound while it is in the foreground
 * and registers itself as the playback service's listener. It relays each playback event to an
 * optional mini player view and to every queue listener held by PlaybackService. Services are
 * bound in onResume and unbound in onPause. A billing manager is created once and released in
 * onDestroy. Subclasses supply the mini player and the playlist refresh by overriding the two hook
 * methods, which do nothing here.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import com.lanletor.media.core.MediaPlaybackService;
import com.lanletor.media.core.ScanMediaService;
import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.song.TrackInfo;

import java.util.ArrayList;

public abstract class PlaybackActivity<ViewId>
    extends BaseActivity
    implements PlaybackListener,
    MusicServiceConnection,
    ScanServiceCallback {

  @Override
  protected abstract ViewId getViewId();
  /**
   * Set in onCreate to the most recently created instance.
   */
  private static PlaybackActivity instance;

  static {
    PlaybackActivity.class.getSimpleName();
  }

  public static PlaybackActivity getInstance() {
    return instance;
  }

  /**
   * The player counts as active whenever a MediaPlayer exists, whether or not it is playing.
   */
  public static boolean isPlayerActive() {
    return PlaybackService.getMediaPlayer() != null;
  }

  private BillingManager billingManager;
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    instance = this;
    // onResume calls this again, but the null check keeps a single manager, so the purchase is
    // sent only when that manager is created.
    ensureActivityBinder();
    // The connection is created once here, so onResume and onPause bind and unbind the same
    // object.
    scanConnection = ScanMediaService.newScanTask(this);
  }

  @Override
  protected void onDestroy() {
    if (billingManager != null) {
      billingManager.release();
    }
    super.onDestroy();
  }

  private ScanServiceConnection scanConnection;
  @Override
  protected void onPause() {
    try {
      // Both unbinds share one try. If the first throws, as unbindService does for a connection
      // that is not bound, the second is skipped.
      unbindService(this);
      unbindService(scanConnection);
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();

    PlaybackService.begin(this);
    ensureActivityBinder();

    try {
      Intent intent = new Intent(this, MediaPlaybackService.class);
      // BIND_AUTO_CREATE starts the service if needed. This activity is the connection, so
      // onServiceConnected receives the binder.
      bindService(intent, this, Context.BIND_AUTO_CREATE);

      Intent scanIntent = new Intent(this, ScanMediaService.class);
      bindService(scanIntent, scanConnection, Context.BIND_AUTO_CREATE);
    } catch (Exception e) { e.printStackTrace(); }
    // Runs even if binding failed, so the mini player matches whatever state PlaybackService
    // holds.
    updateMiniPlaybackView();
  }

  private void ensureActivityBinder() {
    if (billingManager == null) {
      billingManager = new BillingManager(this);
      billingManager.sendPurchaseIfNeeded();
    }
  }

  /**
   * True only when a billing manager exists and reports a purchase; any exception gives false.
   */
  public final boolean isBinderConnected() {
    try {
      return
          billingManager != null ? billingManager.isPurchased() : false;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    try {
      // The binder must be a PlaybackBinder. Otherwise the cast fails silently and this activity
      // is never set as the listener.
      PlaybackBinder b = (PlaybackBinder) iBinder;
      b.service.setPlaybackListener(this);
    } catch (Exception e) { }
  }

  @Override public void onServiceDisconnected(ComponentName componentName) {

  }

  @Override
  public final void onNext() {
    try {
      runOnUiThread(new ShowNotFoundMessageTask(this));
    } catch (Exception e) { e.printStackTrace(); }
  }

  @Override
  public final void onPrevious() {
     // Shows loading and sends onProgress to each queue listener. onSeek below hides loading and
     // sends onPause3.
     if (getMiniPlaybackView() != null) {
      getMiniPlaybackView().showLoading();
    }
    ArrayList<PlaybackCallbacks> locals = PlaybackService.getQueueListeners();
    if (!locals.isEmpty()) {
      for (PlaybackCallbacks callback : locals) {
        callback.onProgress();
      }
    }
  }

  @Override
  public final void onSeek() {
    if (getMiniPlaybackView() != null) {
      getMiniPlaybackView().hideLoading();
    }
    ArrayList<PlaybackCallbacks> locals = PlaybackService.getQueueListeners();
    if (!locals.isEmpty()) {
      for (PlaybackCallbacks callback : locals) {
        callback.onPause3();
      }
    }
  }

  @Override
  public void onPlayerReady(MediaPlayer mediaPlayer) {
    // Runs in this order: state broadcast, mini player set to playing with progress running,
    // playlist refresh, then onPrepared to the listeners.
    PlaybackService.notifyStateChanged();
    if (getMiniPlaybackView() != null) {
      getMiniPlaybackView().hideLoading();
      getMiniPlaybackView().startProgressUpdates();
      getMiniPlaybackView().setPlayPauseButtonState(true);
    }
    refreshPlaylistView();
    ArrayList<PlaybackCallbacks> locals = PlaybackService.getQueueListeners();
    if (!locals.isEmpty()) {
      for (PlaybackCallbacks callback : locals) {
        callback.onPrepared();
      }
    }
  }

  /**
   * A new track shows loading and halts progress updates until onPlayerReady restarts them.
   */
  @Override
  public void onTrackChanged(TrackInfo info) {
    if (getMiniPlaybackView() != null) {
      getMiniPlaybackView().setVisibility(View.VISIBLE);
      getMiniPlaybackView().showLoading();
      getMiniPlaybackView().updateTrack(info);
      getMiniPlaybackView().stopProgressUpdates();
    }
    ArrayList<PlaybackCallbacks> locals = PlaybackService.getQueueListeners();
    if (!locals.isEmpty()) {
      for (PlaybackCallbacks callback : locals) {
        callback.onTrackUpdate(info);
      }
    }
  }

  /**
   * By default there is no mini player. Every caller checks for null, so subclasses without one
   * need not override this.
   */
  protected MiniPlaybackView getMiniPlaybackView() {
    return null;
  }

  /**
   * The mini player is hidden when there is no player. Otherwise loading shows until the service
   * is prepared, and progress updates are stopped and then started again. Exceptions are ignored.
   */
  protected void updateMiniPlaybackView() {
    try {
      if (getMiniPlaybackView() != null) {
        if (PlaybackService.getMediaPlayer() == null) {
          getMiniPlaybackView().setVisibility(View.GONE);
        } else {
          getMiniPlaybackView().setVisibility(View.VISIBLE);
          if (PlaybackService.isPrepared()) {
            getMiniPlaybackView().hideLoading();
          } else {
            getMiniPlaybackView().showLoading();
          }
          getMiniPlaybackView().setPlayPauseButtonState(PlaybackService.isPlaying());
          getMiniPlaybackView().stopProgressUpdates();
          getMiniPlaybackView().startProgressUpdates();
          getMiniPlaybackView().updateTrack(PlaybackService.getCurrentTrack());
        }
      }
    } catch (Exception e) { }
  }

  @Override
  public void onPlaybackStopped() {
    PlaybackService.notifyStateChanged();
    if (getMiniPlaybackView() != null) {
      // On stop the mini player is hidden entirely rather than shown as paused.
      getMiniPlaybackView().setVisibility(View.GONE);
    }

    refreshPlaylistView();

    ArrayList<PlaybackCallbacks> locals = PlaybackService.getQueueListeners();
    if (!locals.isEmpty()) {
      for (PlaybackCallbacks callback : locals) {
        callback.onPlaybackStopped();
      }
    }
  }

  @Override
  public void onReady() {
    // Only forwards a refresh request to PlaybackService.
    PlaybackService.notifyRefresh();
  }

  public void onFloatingReady() { }

  protected void refreshPlaylistView() { }

  @Override
  public void onPlay() {
    PlaybackService.notifyStateChanged();
    if (getMiniPlaybackView() != null) {
      getMiniPlaybackView().startProgressUpdates();
      getMiniPlaybackView().setPlayPauseButtonState(true);
    }
    refreshPlaylistView();

    ArrayList<PlaybackCallbacks> locals = PlaybackService.getQueueListeners();
    if (!locals.isEmpty()) {
      for (PlaybackCallbacks callback : locals) {
        callback.onResume2();
      }
    }
  }

  /**
   * Progress updates keep running while paused; only the button switches to its paused state.
   * Listeners receive onPlaybackPaused.
   */
  @Override
  public void onPause2() {
    PlaybackService.notifyStateChanged();
    if (getMiniPlaybackView() != null) {
      getMiniPlaybackView().startProgressUpdates();
      getMiniPlaybackView().setPlayPauseButtonState(false);
    }
    refreshPlaylistView();

    ArrayList<PlaybackCallbacks> locals = PlaybackService.getQueueListeners();
    if (!locals.isEmpty()) {
      for (PlaybackCallbacks callback : locals) {
        callback.onPlaybackPaused();
      }
    }
  }

  /**
   * The queue was emptied: the mini player has nothing left to show.
   */
  public void onNowPlayingCleared() {
    if (getMiniPlaybackView() != null) {
      getMiniPlaybackView().setVisibility(View.GONE);
    }
  }

  /**
   * True while the player exists and plays.
   */
  public boolean isPlaying() {
    MediaPlayer player = PlaybackService.getMediaPlayer();
    // Both the service's flag and the MediaPlayer must report playing; a paused player gives
    // false.
    return player != null && PlaybackService.isPlaying() && player.isPlaying();
  }
}
