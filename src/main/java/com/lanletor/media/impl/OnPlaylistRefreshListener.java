package com.lanletor.media.impl;

/**
 * Told by PlaybackService when the playlists changed.
 */
public interface OnPlaylistRefreshListener {
    void onUpdatePlaylist();
}
