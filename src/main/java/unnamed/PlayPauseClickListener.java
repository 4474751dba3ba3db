/*
 * Sends a debounced click on the mini player's play/pause button to the view's doToggle. The
 * binder argument is not kept.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.playback.MiniPlaybackView$$ViewBinder;

public final class PlayPauseClickListener extends DebouncingOnClickListener {
   private MiniPlaybackView view;

   public PlayPauseClickListener(MiniPlaybackView$$ViewBinder binder, MiniPlaybackView view) {
      this.view = view;
   }

   @Override
   public void doClick(View clicked) {
      this.view.doToggle();
   }
}
