/*
 * When an animation ends, replaces the second default theme's playback background with a blurred
 * version of the track's artwork and starts the theme's fade-out animation on it. For an online
 * track, Picasso loads artworkUrl with a BlurTransformation and falls back to the gradient
 * drawable on error. For an offline track, the service's album art, or the placeholder image if
 * there is none, is blurred in a DefaultTheme2BackgroundTask. Both paths end by starting the
 * fade-out.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;

import com.lanletor.media.playback.fragment.PlaybackThemeDefault2;
import com.lanletor.media.song.TrackInfo;
import com.squareup.picasso.Picasso;

public final class DefaultTheme2AnimationListener implements Animation.AnimationListener {
  private TrackInfo trackInfo;
  private PlaybackThemeDefault2 theme;

  public DefaultTheme2AnimationListener(PlaybackThemeDefault2 theme, TrackInfo trackInfo) {
    this.theme = theme;
    this.trackInfo = trackInfo;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    try {
      if (trackInfo.isOnline()) {
        Picasso.with(this.theme.getActivity())
            .load(this.trackInfo.artworkUrl)
            .transform(new BlurTransformation(this.theme.getActivity()))
            .error(R.drawable.gradient)
            .into(this.theme.playbackBackground);
      } else {
        // The placeholder is decoded only when the service returns no album art, so the task gets
        // a bitmap to blur instead of null.
        Bitmap bitmap = PlaybackService.getAlbumArt();
        if (bitmap == null) {
          bitmap = BitmapFactory.decodeResource(this.theme.getActivity()
              .getResources(), R.drawable.placeholder_blur);
        }

        // The raw task casts its params to Bitmap[], so pass a real Bitmap array
        new DefaultTheme2BackgroundTask(this.theme, (byte) 0).execute(new Bitmap[] {bitmap});
      }
      // The animation starts right away on both paths; the blurred image arrives later, from
      // Picasso or from the task's onPostExecute.
      this.theme.playbackBackground.startAnimation(PlaybackThemeDefault2.getFadeOutAnimation(this.theme));
    } catch (Exception e) {
    }
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {

  }

  @Override
  public final void onAnimationStart(Animation animation) {

  }
}
