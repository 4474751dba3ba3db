/*
 * Receives the result of adding a track to the online favorites for FavoriteToggleListener.
 * Success shows a toast formatted with the track title, failure shows a toast with the error's
 * message, and both then close that listener's dialog.
 */
package unnamed;

import android.widget.Toast;

import com.lanletor.media.R;
import com.lanletor.media.song.TrackInfo;

final class ToggleCallback implements FavoriteCallback {
  private FavoriteToggleListener listener;

  ToggleCallback(FavoriteToggleListener listener) {
    this.listener = listener;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onSuccess(TrackInfo track) {
    Toast.makeText(this.listener.dialog.context,
        this.listener.dialog.context.getResources().getString(R.string.add_online_music_successfully, track.title),
        Toast.LENGTH_SHORT).show();
    this.listener.dialog.dismiss();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onFailure(Throwable error) {
    Toast.makeText(this.listener.dialog.context, error.getMessage(), Toast.LENGTH_SHORT).show();
    this.listener.dialog.dismiss();
  }
}
