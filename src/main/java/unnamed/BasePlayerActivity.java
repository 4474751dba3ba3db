package unnamed;

import android.content.ComponentName;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.lanletor.media.song.TrackInfo;

/**
 * Base of the full-screen player. It turns the player callbacks that PlaybackActivity receives
 * into the player screen's hooks, and reports the current state once the service is bound.
 */
public abstract class BasePlayerActivity extends PlaybackActivity {

    protected abstract Object getLayoutResource();

    @Override
    protected final Object getViewId() {
        return getLayoutResource();
    }

    public final boolean isPremium() {
        return isBinderConnected();
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        super.onServiceConnected(componentName, iBinder);
        onPlayerStateChanged(PlaybackService.getMediaPlayer(), PlaybackService.getCurrentTrack(), PlaybackService.isPrepared());
    }

    @Override
    public void onPlayerReady(MediaPlayer mediaPlayer) {
        super.onPlayerReady(mediaPlayer);
        onPlayerPrepared(mediaPlayer);
    }

    @Override
    public void onPause2() {
        super.onPause2();
        onPlaybackPaused();
    }

    @Override
    public void onPlay() {
        super.onPlay();
        onPlaybackResumed();
    }

    public void onPlayerPrepared(MediaPlayer mediaPlayer) {
    }

    /**
     * The player, its track and whether that track is prepared, as found on binding.
     */
    public void onPlayerStateChanged(MediaPlayer mediaPlayer, TrackInfo track, boolean prepared) {
    }

    public void onPlaybackError(String message) {
        showToast(message);
    }

    public void onPlaybackPaused() {
    }

    public void onPlaybackResumed() {
    }

    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onShuffleChanged(boolean shuffle) {
    }

    public void onBufferingStart() {
    }

    public void onBufferingEnd() {
    }

    protected void onColorChanged(String name, int color, int darkColor) {
    }
}
