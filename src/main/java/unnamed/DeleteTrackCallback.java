/*
 * Confirmation callback for deleting one track. On confirm it deletes the file through the media
 * library, removes the track's side files and favorite entry, shows the outcome message, and
 * refreshes playback. On cancel it only closes the dialog.
 */
package unnamed;

final class DeleteTrackCallback implements DialogActionListener {
    private DeleteTrackListener listener;

    DeleteTrackCallback(DeleteTrackListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPositive(MessageDialogBuilder dialog) {
        try {
            // result is 0, 1 or 2 from deleteFile, and getSortLabel below turns it into the
            // message shown.
            int result = MediaLibrary.getInstance(this.listener.menu.context).deleteFile(this.listener.menu.track.path);
            DeleteTracksTask.deleteTrackFiles(this.listener.menu.track);
            AppUtils.showMessage(this.listener.menu.context, MediaLibrary.getSortLabel(this.listener.menu.context, result));
            PlaybackService.notifyRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the dialog closes even when the deletion throws.
        dialog.dismiss();
    }

    @Override
    public final void onNegative(MessageDialogBuilder dialog) {
        dialog.dismiss();
    }
}
