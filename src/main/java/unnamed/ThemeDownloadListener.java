/*
 * Skin-loading callback for a downloaded theme. When loading finishes, it refreshes the fragment's
 * theme list and notifies ThemeActivity; start and error do nothing.
 */
package unnamed;

import com.lanletor.media.theme.ThemeActivity;

final class ThemeDownloadListener implements ThemeCallback {
    private ThemeDownloadTask task;

    ThemeDownloadListener(ThemeDownloadTask themeDownloadTask) {
        this.task = themeDownloadTask;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        this.task.fragment.refreshThemes();
        ThemeActivity.notifyThemeChanged();
    }

    @Override
    public final void onError() {
    }
}
