/*
 * Forwards a click to the green-light theme's gotoEqualizer. DebouncingOnClickListener drops
 * repeat clicks that arrive in quick succession, and the finder argument is not stored.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.playback.fragment.PlaybackThemeGreenLight;
import com.lanletor.media.playback.fragment.PlaybackThemeGreenLight$$ViewBinder;

public final class GreenLightEqualizerClickListener extends DebouncingOnClickListener {
  private PlaybackThemeGreenLight theme;

  public GreenLightEqualizerClickListener(PlaybackThemeGreenLight$$ViewBinder finder,
      PlaybackThemeGreenLight target) {
    this.theme = target;
  }

  @Override
  public final void doClick(View view) {
    theme.gotoEqualizer();
  }
}
