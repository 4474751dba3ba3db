/*
 * Releases a MiniPlaybackView's bindings. unbind nulls its text, artwork, loading, play/pause and
 * progress fields, clears the click listeners of the three buttons held here, and then drops the
 * view, so a second call throws.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.playback.MiniPlaybackView;

public final class MiniPlaybackUnbinder<T extends MiniPlaybackView> implements Unbinder {
   private T target;
   /**
    * The constructor does not set these button fields. They must be assigned before unbind,
    * because unbind dereferences all three.
    */
   public View previousButton;
   public View nextButton;
   public View closeButton;

   public MiniPlaybackUnbinder(T target) {
      this.target = target;
   }

   @Override
   public void unbind() {
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target.songName = null;
         this.target.songArtist = null;
         this.target.mArtwork = null;
         this.target.mLoadingView = null;
         this.previousButton.setOnClickListener(null);
         this.target.mPlayPause = null;
         this.target.mSongProgress = null;
         this.nextButton.setOnClickListener(null);
         this.closeButton.setOnClickListener(null);
         this.target = null;
      }
   }
}
