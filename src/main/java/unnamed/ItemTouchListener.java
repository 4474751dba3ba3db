/*
 * Starts dragging a queue row when its handle is touched. On ACTION_DOWN it asks the adapter's
 * drag listener to begin dragging the bound holder.
 */
package unnamed;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.lanletor.media.playback.QueueDragViewAdapter;
import com.lanletor.media.playback.QueueDragViewAdapter$ItemHolder;

public final class ItemTouchListener implements View.OnTouchListener {
   private QueueDragViewAdapter adapter;
   private QueueDragViewAdapter$ItemHolder holder;

   public ItemTouchListener(QueueDragViewAdapter adapter, QueueDragViewAdapter$ItemHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      // start dragging as soon as the handle is pressed
      if(MotionEventCompat.getActionMasked(event) == 0) {
         QueueDragViewAdapter.getDragListener(this.adapter).onStartDrag(this.holder);
      }

      // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
      return false;
   }
}
