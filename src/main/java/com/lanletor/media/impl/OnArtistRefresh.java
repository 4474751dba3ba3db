package com.lanletor.media.impl;

/**
 * Told when the artist list changed.
 */
public interface OnArtistRefresh {
    void onArtistChange();
}
