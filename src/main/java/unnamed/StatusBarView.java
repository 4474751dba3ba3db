package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view the size of the status bar laid over the top of the window, so a translucent status bar
 * can be given a colour. enabled is false where the window cannot draw under the status bar
 * (before API 19); statusBar is then null.
 */
public final class StatusBarView {
    public final boolean enabled;
    public final View statusBar;

    public StatusBarView(Activity activity) {
        enabled = Build.VERSION.SDK_INT >= 19;
        if (!enabled) {
            statusBar = null;
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View existing = decor.findViewWithTag(StatusBarView.class);
        if (existing != null) {
            statusBar = existing;
            return;
        }
        statusBar = new View(activity);
        statusBar.setTag(StatusBarView.class);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                WindowUtils.getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        statusBar.setLayoutParams(params);
        statusBar.setVisibility(View.GONE);
        decor.addView(statusBar);
    }
}
