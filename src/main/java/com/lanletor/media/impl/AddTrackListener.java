package com.lanletor.media.impl;

import com.lanletor.media.playlist.PlaylistListItem$Playlist;

/**
 * Asked to add tracks to the given playlist.
 */
public interface AddTrackListener {
    void onAddTrack(PlaylistListItem$Playlist playlist);
}
