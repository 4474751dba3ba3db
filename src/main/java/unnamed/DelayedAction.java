/*
 * Holds the settings for a delayed step on a view: context, view, resource id, callback, flag and
 * timings. start posts tickRunnable, a ViewVisibilityChecker built around this object, on the
 * handler after delayMillis, and stop removes any pending post of it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public final class DelayedAction {
    boolean running;
    final Context context;
    final View view;
    final int resourceId;
    final MenuAction callback;
    public int delayMillis = 0;
    public int durationMillis = 1000;
    /**
     * A no-argument Handler binds to the constructing thread's Looper, so that thread must have
     * one.
     */
    final Handler handler = new Handler();
    final Runnable tickRunnable = new ViewVisibilityChecker(this);
    final boolean flag;

    public DelayedAction(Context context2, View listView, int viewID, MenuAction menuAction) {
        this(context2, listView, viewID, false, menuAction);
    }

    public DelayedAction(Context context2, View listView, int viewID, boolean flag2, MenuAction menuAction) {
        context = context2;
        view = listView;
        resourceId = viewID;
        callback = menuAction;
        flag = flag2;
    }

    public final void start() {
        handler.postDelayed(tickRunnable, delayMillis);
    }

    public final void stop() {
        handler.removeCallbacks(tickRunnable);
    }
}
