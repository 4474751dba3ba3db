/*
 * Shows seek bar progress in the shake value label as progress divided by 10, with a floor of 1.0.
 */
package unnamed;

import android.widget.SeekBar;

import com.lanletor.media.settings.SettingsActivity;

public final class ShakeSensitivitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
  private SettingsActivity target;

  public ShakeSensitivitySeekBarListener(SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress under 10 is raised to 10, so 3 displays 1.0 while 25 displays 2.5.
    int i = 10;
    if (progress >= 10) {
      i = progress;
    }
    target.getShakeValueLabel().setText(String.valueOf((float) i / 10.0f));
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
