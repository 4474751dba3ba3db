package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.LinkedList;

/**
 * Guide steps shown one after another. With an id (singleUse) the number of steps seen is
 * stored, so a later start skips them, and the guide is marked finished after its last step.
 */
public final class GuideSequence {
    public int position;
    public boolean singleUse;
    public GuidePrefs prefs;
    public LinkedList<GuideBuilder> queue = new LinkedList<>();
    public GuideConfig config;
    private Activity activity;

    public GuideSequence(Activity activity, String id) {
        this.activity = activity;
        this.prefs = new GuidePrefs(activity, id);
        this.singleUse = true;
    }

    public void addItem(View target, String content, String dismiss) {
        GuideBuilder step = new GuideBuilder(activity).setTarget(target).setContentText(content).setDismissText(dismiss);
        if (config != null) {
            step.setMaskColor(config.maskColor).setDelay(config.delay).setFadeDuration(config.fadeDuration);
        }
        queue.add(step);
    }

    public void showNextItem() {
        GuideBuilder step = queue.poll();
        if (step == null) {
            if (singleUse) {
                prefs.setSequenceStatus(GuidePrefs.SEQUENCE_FINISHED);
            }
            return;
        }
        step.onDismiss = new Runnable() {
            @Override
            public void run() {
                position++;
                if (singleUse) {
                    prefs.setSequenceStatus(position);
                }
                showNextItem();
            }
        };
        step.build().show(activity);
    }
}
