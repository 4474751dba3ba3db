/*
 * Opens the full playback screen by calling the view's gotoPlayback when the mini player is
 * clicked, with repeated rapid clicks debounced.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.playback.MiniPlaybackView$$ViewBinder;

public final class PlaybackOpenClickListener extends DebouncingOnClickListener {
   private MiniPlaybackView view;

   public PlaybackOpenClickListener(MiniPlaybackView$$ViewBinder binder, MiniPlaybackView view) {
      this.view = view;
   }

   @Override
   public void doClick(View clicked) {
      this.view.gotoPlayback();
   }
}
