/*
 * Blurs a bitmap on a background thread and sets it as the second default theme's playback
 * background. execute must receive a Bitmap array, because doInBackground casts its params to
 * Bitmap[]. The first element is passed to AppUtils.blur with the theme's context and the value 6.
 * A failed blur shows the placeholder drawable instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lanletor.media.playback.fragment.PlaybackThemeDefault2;

public final class DefaultTheme2BackgroundTask extends AsyncTask {
  private PlaybackThemeDefault2 theme;

  private DefaultTheme2BackgroundTask(PlaybackThemeDefault2 theme) {
    this.theme = theme;
  }

  /**
   * This constructor is package-visible. Its byte argument is unused and only selects this
   * overload.
   */
  DefaultTheme2BackgroundTask(PlaybackThemeDefault2 theme, byte marker) {
    this(theme);
  }

  /**
   * An exception from blur, including one caused by an empty array, yields null instead of failing
   * the task.
   */
  private Bitmap blurBitmap(Bitmap... params) {
    Bitmap blurredBitmap = null;
    try {
      blurredBitmap = AppUtils.blur(params[0], this.theme.getContext(), 6);
    } catch (Exception e) {
    }
    return blurredBitmap;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return blurBitmap((Bitmap[]) params);
  }

  @Override
  protected final void onPostExecute(Object result) {
    // Null means blurring failed, so the placeholder drawable fills the background instead.
    Bitmap bitmap = (Bitmap) result;
    try {
      if (bitmap != null) {
        this.theme.playbackBackground.setImageBitmap(bitmap);
      } else {
        this.theme.playbackBackground.setImageResource(R.drawable.placeholder_blur);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected final void onPreExecute() {

  }
}
