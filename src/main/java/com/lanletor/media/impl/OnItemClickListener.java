package com.lanletor.media.impl;

import android.view.View;

import com.lanletor.media.song.TrackInfo;

/**
 * Track row events from the track list adapters: a tap on the row, a tap on its action button,
 * and a long press. Most users take it raw; PlaylistDetailActivity names its item type.
 */
public interface OnItemClickListener<T extends TrackInfo> {
    void onItemClick(View view, T track, int position);

    void onActionClick(View view, T track, int position);

    void onItemLongClick(T track, int position);
}
