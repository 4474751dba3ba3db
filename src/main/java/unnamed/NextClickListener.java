/*
 * Forwards a click on the mini player's next button to the view's doNext. The Butter Knife
 * debouncing base filters out rapid repeated clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.playback.MiniPlaybackView$$ViewBinder;

public final class NextClickListener extends DebouncingOnClickListener {
   private MiniPlaybackView view;

   public NextClickListener(MiniPlaybackView$$ViewBinder binder, MiniPlaybackView view) {
      this.view = view;
   }

   @Override
   public void doClick(View clicked) {
      this.view.doNext();
   }
}
