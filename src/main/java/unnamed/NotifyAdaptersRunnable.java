/*
 * Refreshes the activity's detail and drag list adapters in full when it runs. Each adapter that
 * exists gets notifyDataSetChanged(), and any error is logged.
 */
package unnamed;

import com.lanletor.media.core.fav.UserActionActivity;

public final class NotifyAdaptersRunnable implements Runnable {
    private UserActionActivity activity;

    public NotifyAdaptersRunnable(UserActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // Each adapter is checked separately, so the screen can have either one, both or
            // neither.
            if (UserActionActivity.getDetailAdapter(activity) != null) {
                UserActionActivity.getDetailAdapter(activity).notifyDataSetChanged();
            }
            if (UserActionActivity.getDragAdapter(activity) != null) {
                UserActionActivity.getDragAdapter(activity).notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
