/*
 * On a network option pick, writes the chosen label into selectedNetworkSubLabel and hands the
 * mode number to AppSettings3.setNetworkChooser.
 */
package unnamed;

import com.lanletor.media.settings.SettingsActivity;

public final class NetworkSubOptionListener implements OptionSelectedListener {
  private SettingsActivity target;

  public NetworkSubOptionListener(SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void onModeSelected(int mode, String label) {
    target.selectedNetworkSubLabel.setText(label);
    AppSettings3.setNetworkChooser(mode);
  }
}
