/*
 * Clears the eight bound view fields of a TrackOnlineDragAdapter holder, from title to handleView,
 * and then drops the holder. Once target is null, any further unbind call throws
 * IllegalStateException instead of touching the views.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.online.TrackOnlineDragAdapter$TypedViewHolder;

public final class TrackOnlineHolderUnbinder<T extends TrackOnlineDragAdapter$TypedViewHolder> implements Unbinder {
   private T target;

   public TrackOnlineHolderUnbinder(T target) {
      this.target = target;
   }

   @Override
   public void unbind() {
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target.title = null;
         this.target.totalDuration = null;
         this.target.totalPlay = null;
         this.target.totalLike = null;
         this.target.playingIndicator = null;
         this.target.mCover = null;
         this.target.actionButton = null;
         this.target.handleView = null;
         this.target = null;
      }
   }
}
