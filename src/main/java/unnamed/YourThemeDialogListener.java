package unnamed;

import com.lanletor.media.theme.YourThemeFragment;

public final class YourThemeDialogListener implements ThemeCallback {
  public YourThemeDialogListener(YourThemeFragment yourThemeFragment) {
    this.fragment = yourThemeFragment;
  }

  @Override
  public final void showDialog() {
    try {
      // Any exception while showing the dialog is logged and swallowed.
      YourThemeFragment.getProgressDialog(this.fragment).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onDialogDismiss() {
    YourThemeFragment.dismissProgressDialog(this.fragment);
    // Dismissal also reloads the theme list; cancel only closes the dialog.
    this.fragment.loadThemes();
  }

  @Override
  public final void onDialogCancel() {
    YourThemeFragment.dismissProgressDialog(this.fragment);
  }

  private YourThemeFragment fragment;
}
