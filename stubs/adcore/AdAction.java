/*
 * Stand-in for the ad SDK's AdAction (package renamed in the app; no ads are served): binds an
 * ad's views and performs its click. With no ads there is nothing to bind or open.
 */
package adcore;

import android.content.Context;
import android.view.View;

public class AdAction {
    public static void execute(Context context, View actionView, View rootView) {
    }

    public static void execute(Context context, View clickedView) {
    }
}
