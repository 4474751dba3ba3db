/*
 * Base for tasks that fire once the current time reaches a timestamp kept in per-task shared
 * preferences. Subclasses supply the work.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

// Runs the task once the time stored under "next_time" has been reached.
public abstract class TimedTask {
    Context context;
    private String prefsName;
    private SharedPreferences prefs;

    protected abstract void onIntervalElapsed();

    public TimedTask(Context context, String str) {
        this.context = context;
        this.prefsName = str;
        // Mode 0 is Context.MODE_PRIVATE. A name of "TRACKING" gives the file "TRACKING_prefs".
        this.prefs = this.context.getSharedPreferences(this.prefsName + "_prefs", 0);
    }

    public final void runIfDue() {
        // With no stored "next_time", the default of 0 makes the task due on the first check.
        if (new Date().getTime() >= this.prefs.getLong("next_time", 0)) {
            onIntervalElapsed();
        }
    }
}
