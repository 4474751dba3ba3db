/*
 * Touch listener on a row of the draggable online track list. It starts dragging that row as soon
 * as a finger goes down, by passing the holder to the adapter's drag listener.
 */
package unnamed;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.lanletor.media.online.TrackOnlineDragAdapter;
import com.lanletor.media.online.TrackOnlineDragAdapter$TypedViewHolder;

public final class TrackDragTouchListener implements View.OnTouchListener {

  /** The adapter. */
  private TrackOnlineDragAdapter adapter;

  /** The view holder. */
  private TrackOnlineDragAdapter$TypedViewHolder holder;

  public TrackDragTouchListener(TrackOnlineDragAdapter adapter, TrackOnlineDragAdapter$TypedViewHolder holder) {
    super();

    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    // Only the first finger touching down reports ACTION_DOWN, because later fingers arrive as
    // ACTION_POINTER_DOWN.
    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
      TrackOnlineDragAdapter.getDragListener(this.adapter).onStartDrag(this.holder);
    }

    // Returning false leaves the event unconsumed, so the view's normal touch handling still runs.
    return false;
  }
}
