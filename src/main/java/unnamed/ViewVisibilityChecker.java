/*
 * Periodic check that holds its DelayedAction weakly. It runs the action's callback when the view
 * becomes visible, dismisses it when the view stops being visible, and then reposts itself.
 */
package unnamed;

import android.view.View;

final class ViewVisibilityChecker extends WeakRunnable<DelayedAction> {
    public ViewVisibilityChecker(DelayedAction delayedAction) {
        super(delayedAction);
    }

    @Override
    public final void run() {
        DelayedAction delayedAction = this.reference.get();
        // Once the action is collected, or its view or callback is gone, the checks stop without
        // rescheduling.
        if (delayedAction == null) {
            return;
        }
        View view = delayedAction.view;
        MenuAction menuAction = delayedAction.callback;
        if (view == null || menuAction == null) {
            return;
        }
        boolean bl = VisibilityUtils.isViewVisible(delayedAction.context, view, delayedAction.resourceId);
        if (bl && !delayedAction.running) {
            menuAction.execute();
            // When flag is false, the first show ends the cycle: running stays false and nothing
            // is reposted.
            if (!delayedAction.flag) {
                return;
            }
        } else if (!bl && delayedAction.running) {
            menuAction.onDismiss();
        }
        // Records the state so that the next tick reacts only to a change.
        delayedAction.running = bl;
        // Check again after the delay
        delayedAction.handler.postDelayed(delayedAction.tickRunnable, delayedAction.durationMillis);
    }
}
