/*
 * Resizes the dark-yellow theme's artwork into a square whose side is imageSize's height, then
 * requests a new layout; it is meant to be run as a Runnable.
 */
package unnamed;

import com.lanletor.media.playback.fragment.PlaybackThemeDarkYellow;

public final class DarkYellowArtworkResizer implements Runnable {
  private PlaybackThemeDarkYellow theme;

  public DarkYellowArtworkResizer(PlaybackThemeDarkYellow theme) {
    this.theme = theme;
  }

  @Override
  public final void run() {
    try {
      // The artwork view and imageSize are nulled on unbind. A run after that skips the resize or
      // ignores the exception. Both width and height take the height value, so the artwork stays
      // square.
      if (this.theme.mArtwork != null) {
        this.theme.mArtwork.getLayoutParams().width = this.theme.imageSize.getHeight();
        this.theme.mArtwork.getLayoutParams().height = this.theme.imageSize.getHeight();
        this.theme.mArtwork.requestLayout();
      }
    } catch (Exception e) {
    }
  }
}
