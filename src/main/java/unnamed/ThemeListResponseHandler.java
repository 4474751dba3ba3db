/*
 * Parses the online theme list from JSON and keeps only themes not yet in the local database. It
 * shows them, or the empty layout, before ending the loading view. Any exception on that path goes
 * to onFailure, which marks the loading view as failed.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanletor.media.theme.OnlineThemeFragment;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public final class ThemeListResponseHandler extends AsyncHttpResponseHandler {

    private OnlineThemeFragment fragment;

    public ThemeListResponseHandler(OnlineThemeFragment onlineThemeFragment) {
        this.fragment = onlineThemeFragment;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        try {
            this.fragment.mLoadingView.loadError();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // The body is decoded with the platform default charset. ThemeListTypeToken supplies
            // the generic list type that Gson needs.
            List<ThemeInfo> themeList = (List) AppUtils.getJsonParser().fromJson(new String(responseBody), new ThemeListTypeToken(this).getType());
            // A null or empty list skips straight to loadFinish without touching the empty layout.
            if (themeList != null && !themeList.isEmpty()) {
                // Only list themes that are not installed yet.
                for (ThemeInfo themeItem : themeList) {
                    if (!ThemeDatabaseHelper.getInstance().hasTheme(themeItem.themeId)) {
                        OnlineThemeFragment.getThemes(this.fragment).add(themeItem);
                    }
                }
                // The check runs on the fragment's list after filtering, so a response containing
                // only installed themes shows the empty layout.
                if (OnlineThemeFragment.getThemes(this.fragment).isEmpty()) {
                    this.fragment.mLayoutEmpty.showView();
                } else {
                    this.fragment.mLayoutEmpty.hideView();
                    OnlineThemeFragment.getAdapter(this.fragment).replaceAll(OnlineThemeFragment.getThemes(this.fragment));
                }
            }
            this.fragment.mLoadingView.loadFinish();
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(statusCode, headers, responseBody, e);
        }
    }
}
