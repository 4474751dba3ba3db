/*
 * Bridges web view events from an ad widget to its owner: a start is forwarded to the owner's web
 * controller, an opened link is resolved into an action that is run, and a later successful finish
 * logs an event for that action. The owner's renderer and loadStartTime fields carry the state
 * from onUrlOpened to onFinished.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

final class ActionListenerAdapter implements WebViewEventListener {

    private HtmlWidget owner;

    private AdData action;

    ActionListenerAdapter(HtmlWidget owner, AdData action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onStarted() {
        if (owner.webController != null) {
            owner.webController.onStarted();
        }
    }

    @Override
    public final void onFinished(int resultCode) {
        // A loadStartTime above zero together with a renderer marks an action as pending; clearing
        // both afterwards means each action is logged at most once.
        if (resultCode == 0 && owner.loadStartTime > 0 && owner.renderer != null) {
            EventLogger.log(AdEvent.create(owner.loadStartTime, owner.renderer, action.extras));
            owner.loadStartTime = 0;
            owner.renderer = null;
        }
    }

    @Override
    public final void onUrlOpened(String url) {
        if (owner.listener != null) {
            owner.listener.onClicked();
        }

        Uri uri = Uri.parse(url);

        AdAction act = AppUtils.resolveAction(owner.context, uri);

        if (act != null) {
            try {
                owner.renderer = act.getActionType();
                owner.loadStartTime = System.currentTimeMillis();
                act.execute();
            } catch (Exception e) {
                Log.e(HtmlWidget.TAG, "Error executing action", e);
            }
        }
    }

}
