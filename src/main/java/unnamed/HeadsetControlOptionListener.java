/*
 * When a headset control mode is chosen, shows its label in tvHeadsetControlOption and passes the
 * mode number to AppSettings3.setHeadsetOption.
 */
package unnamed;

import com.lanletor.media.settings.SettingsActivity;

public final class HeadsetControlOptionListener implements OptionSelectedListener {
  private SettingsActivity target;

  public HeadsetControlOptionListener(SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void onModeSelected(int mode, String label) {
    target.tvHeadsetControlOption.setText(label);
    AppSettings3.setHeadsetOption(mode);
  }
}
