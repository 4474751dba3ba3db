/*
 * Pairs a playlist with its queue details for one list row; toString needs both fields set, since
 * it calls toString on each.
 */
package com.lanletor.media.playlist;

import unnamed.BaseState;
import unnamed.PlaybackQueueState;

public final class PlaylistListItem extends BaseState {

    public PlaylistListItem$Playlist playlist;

    public PlaybackQueueState details;

    public PlaylistListItem() {
    }

    @Override
    public final String toString() {
        return playlist.toString() + " [ " + details.toString() + " ]";
    }
}
