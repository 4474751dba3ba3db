/*
 * Click handler for the dialog's favorite option, which adds the track to the online favorites or
 * removes it from them.
 */
package unnamed;

import android.view.View;

final class FavoriteToggleListener implements View.OnClickListener {

  /** The song action dialog. */
  final SongActionView dialog;

  FavoriteToggleListener(SongActionView dialog) {
    this.dialog = dialog;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onClick(View v) {
    // Removal finishes at once, triggers a playback refresh and closes the dialog. An insert
    // reports through ToggleCallback, which closes the dialog itself.
    if (this.dialog.favorite) {
      FavoriteDatabase.getInstance().removeOnline(this.dialog.track.id);
      PlaybackService.notifyRefresh();
      dialog.dismiss();
    } else {
      FavoriteDatabase.getInstance().insertOnline(this.dialog.track, new ToggleCallback(this));
    }
  }
}
