package com.lanletor.media.impl;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;

/**
 * Told which playlist was tapped in a playlist list.
 */
public interface OnPlaylistItemListener {
    void onClick(PlaylistListItem$Playlist playlist);
}
