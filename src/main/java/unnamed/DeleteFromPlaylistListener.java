/*
 * Removes the dialog's track from one playlist by its numeric id, asks playback to refresh, and
 * closes the dialog.
 */
package unnamed;

import android.view.View;

final class DeleteFromPlaylistListener implements View.OnClickListener {
    private TrackActionDialog menu;
    private long playlistId;

    DeleteFromPlaylistListener(TrackActionDialog menu, long playlistId) {
        this.menu = menu;
        this.playlistId = playlistId;
    }

    @Override
    public final void onClick(View v) {
        // No catch surrounds this, so a non-numeric track id throws out of onClick before the
        // refresh or the dismissal.
        PlaylistRepository.removeTracks(this.menu.context.getContentResolver(), this.playlistId, new long[]{Long.valueOf(this.menu.track.id).longValue()});
        PlaybackService.notifyRefresh();
        this.menu.dismiss();
    }
}
