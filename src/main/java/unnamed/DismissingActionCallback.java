/*
 * Closes the MessageDialogBuilder dialog on both the positive and the negative action and does
 * nothing else.
 */
package unnamed;

import com.lanletor.media.settings.SettingsActivity;

public final class DismissingActionCallback implements DialogActionListener {
  public DismissingActionCallback(SettingsActivity target) {
  }

  @Override
  public void onPositive(MessageDialogBuilder dialog) {
    dialog.dismiss();
  }

  @Override
  public void onNegative(MessageDialogBuilder dialog) {
    dialog.dismiss();
  }
}
