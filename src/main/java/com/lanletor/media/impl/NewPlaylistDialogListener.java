package com.lanletor.media.impl;

/**
 * Told the id of the playlist the new-playlist dialog created.
 */
public interface NewPlaylistDialogListener {
    void onCreated(int playlistId);
}
