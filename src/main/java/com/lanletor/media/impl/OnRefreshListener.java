package com.lanletor.media.impl;

/**
 * Told by PlaybackService when the media library changed and the list should reload.
 */
public interface OnRefreshListener {
    void onRefresh();
}
