/*
 * Single-method callback that receives one ThemeInfo through onThemeSelected.
 */
package unnamed;

public interface ThemeSelectListener {
  void onThemeSelected(ThemeInfo themeInfo);
}
