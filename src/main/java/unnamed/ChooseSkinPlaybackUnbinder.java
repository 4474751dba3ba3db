/*
 * Releases the view bindings of a ChooseSkinPlaybackActivity. unbind nulls its recyclerView and
 * toolbar fields and then drops the activity, so a second unbind throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.playback.ChooseSkinPlaybackActivity;

public final class ChooseSkinPlaybackUnbinder<T extends ChooseSkinPlaybackActivity> implements Unbinder {
   private T target;

   public ChooseSkinPlaybackUnbinder(T target) {
      this.target = target;
   }

   @Override
   public void unbind() {
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target.recyclerView = null;
         this.target.toolbar = null;
         this.target = null;
      }
   }
}
