/*
 * Releases a PlaybackThemeActivity's binding by nulling its swipeBackLayout and dropping the
 * activity; a second unbind throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.playback.PlaybackThemeActivity;

public final class PlaybackThemeUnbinder<T extends PlaybackThemeActivity> implements Unbinder {
   private T target;

   public PlaybackThemeUnbinder(T target) {
      this.target = target;
   }

   @Override
   public void unbind() {
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target.swipeBackLayout = null;
         this.target = null;
      }
   }
}
