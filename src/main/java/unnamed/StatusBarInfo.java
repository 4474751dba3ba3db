package unnamed;

import android.app.Activity;

/**
 * The activity whose status bar is tinted and the colour to use.
 */
public final class StatusBarInfo {
    public final Activity activity;
    public final int color;

    public StatusBarInfo(Activity activity, int color) {
        this.activity = activity;
        this.color = color;
    }
}
