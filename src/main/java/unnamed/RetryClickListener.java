package unnamed;

import android.view.View;

import com.lanletor.media.theme.OnlineThemeFragment;

public final class RetryClickListener implements View.OnClickListener {
    private OnlineThemeFragment fragment;

    public RetryClickListener(OnlineThemeFragment onlineThemeFragment) {
        this.fragment = onlineThemeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadData();
    }
}
