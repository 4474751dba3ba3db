/*
 * Theme callback that shows the fragment's progress dialog on start and dismisses it on finish or
 * error.
 */
package unnamed;

import com.lanletor.media.theme.YourThemeFragment;

public final class YourThemeDialogListener implements ThemeCallback {
  public YourThemeDialogListener(YourThemeFragment yourThemeFragment) {
    this.fragment = yourThemeFragment;
  }

  @Override
  public final void onStart() {
    try {
      // Any exception from getting or showing the dialog is printed and swallowed, so onStart
      // never throws.
      YourThemeFragment.getProgressDialog(this.fragment).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onFinish() {
    YourThemeFragment.dismissProgressDialog(this.fragment);
    // A loaded skin also reloads the theme list; an error only closes the dialog.
    this.fragment.loadThemes();
  }

  @Override
  public final void onError() {
    YourThemeFragment.dismissProgressDialog(this.fragment);
  }

  private YourThemeFragment fragment;
}
