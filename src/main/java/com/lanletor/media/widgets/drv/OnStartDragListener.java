package com.lanletor.media.widgets.drv;

import android.support.v7.widget.RecyclerView;

/**
 * Asked to start dragging a row, typically when its drag handle is touched.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
