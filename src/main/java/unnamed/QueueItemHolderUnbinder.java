/*
 * Clears a queue row holder's bound views (title, artist, totalDuration and handleView) and then
 * drops the holder. The null target marks the unbinder as used, so a second unbind throws.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.playback.QueueDragViewAdapter$ItemHolder;

public final class QueueItemHolderUnbinder<T extends QueueDragViewAdapter$ItemHolder> implements Unbinder {
   private T target;

   public QueueItemHolderUnbinder(T target) {
      this.target = target;
   }

   @Override
   public void unbind() {
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target.title = null;
         this.target.artist = null;
         this.target.totalDuration = null;
         this.target.handleView = null;
         this.target = null;
      }
   }
}
