/*
 * Applies the shake sensitivity chosen in the shake dialog: closes the dialog, saves the label's
 * number as the shaking_sensitive float preference and repeats it in the shakeThreshold summary.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.settings.SettingsActivity;

public final class ShakeSensitivitySaveListener implements View.OnClickListener {
  private SettingsActivity target;

  public ShakeSensitivitySaveListener(SettingsActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View v) {
    if (target.getShakeDialog().isShowing()) target.getShakeDialog().dismiss();
    // Throws NumberFormatException if the label text is not a number;
    // ShakeSensitivitySeekBarListener writes values such as 2.5 into it.
    float value = Float.parseFloat(String.valueOf(target.getShakeValueLabel().getText()));
    AppSettings3.prefs.edit().putFloat("shaking_sensitive", value).apply();
    target.shakeThreshold.setText(target.getString(2131165324, String.valueOf(target.getShakeValueLabel().getText())));
  }
}
