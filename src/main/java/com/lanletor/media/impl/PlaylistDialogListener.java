package com.lanletor.media.impl;

/**
 * Told the id of the playlist chosen in the playlist picker.
 */
public interface PlaylistDialogListener {
    void onChoosePlaylist(long playlistId);
}
