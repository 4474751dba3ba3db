/*
 * Builds and shows one full-screen guide overlay. The setters fill fields and return this for
 * chaining, build() returns the same object, and show() posts attach() onto the activity's decor
 * view after the delay. attach() adds a clickable mask that fades in, holding a content text and a
 * dismiss text. Tapping the dismiss text removes the mask, marks the show-once id finished in
 * GuidePrefs when one was set, and runs onDismiss, which GuideSequence uses to chain its steps.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One guide step: a mask over the screen with a message about the target view and a dismiss
 * text. With a show-once id it is not shown again after it was dismissed.
 */
public final class GuideBuilder {
    private CharSequence contentText;
    private CharSequence dismissText;
    /**
     * Default ARGB mask colour, a mostly opaque black; 0xDD is the alpha byte.
     */
    private int maskColor = 0xDD000000;
    /**
     * Milliseconds show() waits before attaching; with 0 the attach still runs later as a posted
     * message, not inside show().
     */
    private long delay;
    /**
     * Length in milliseconds of the mask's fade-in.
     */
    private long fadeDuration = 300L;
    private View target;
    /**
     * Null unless setShowOnceId was called; then it gates show() and is marked finished on
     * dismiss.
     */
    private GuidePrefs prefs;
    private Activity activity;
    /**
     * Package-private so GuideSequence can chain the next step; it runs after the mask has been
     * removed.
     */
    Runnable onDismiss;

    public GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public GuideBuilder setContentText(CharSequence text) {
        this.contentText = text;
        return this;
    }

    public GuideBuilder setDismissText(CharSequence text) {
        this.dismissText = text;
        return this;
    }

    public GuideBuilder setMaskColor(int color) {
        this.maskColor = color;
        return this;
    }

    public GuideBuilder setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    GuideBuilder setFadeDuration(long fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public GuideBuilder setTarget(View target) {
        this.target = target;
        return this;
    }

    public GuideBuilder setShowOnceId(String id) {
        this.prefs = new GuidePrefs(activity, id);
        return this;
    }

    public GuideBuilder build() {
        return this;
    }

    public void show(final Activity activity) {
        // Only the finished status suppresses the guide; any other stored value, including 0 or a
        // step count written by GuideSequence, still shows it.
        if (prefs != null && prefs.getSequenceStatus() == GuidePrefs.SEQUENCE_FINISHED) {
            return;
        }
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // The runnable runs on the UI thread after delay ms, when the target's screen location and
        // the root's height can be read.
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have started finishing during the delay; in that case nothing
                // is attached.
                if (!activity.isFinishing()) {
                    attach(activity, root);
                }
            }
        }, delay);
    }

    /**
     * The message sits in the half of the screen the target is not in.
     */
    private void attach(Activity activity, final ViewGroup root) {
        final FrameLayout mask = new FrameLayout(activity);
        mask.setBackgroundColor(maskColor);
        // Clickable so taps on the mask are consumed instead of reaching the views underneath.
        mask.setClickable(true);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        // 24 dp in pixels, used for the box padding and the gap above the dismiss text.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        TextView content = new TextView(activity);
        content.setText(contentText);
        content.setTextColor(Color.WHITE);
        content.setTextSize(18);
        box.addView(content);
        TextView dismiss = new TextView(activity);
        dismiss.setText(dismissText);
        dismiss.setTextColor(Color.WHITE);
        dismiss.setTextSize(16);
        dismiss.setPadding(0, padding, 0, 0);
        box.addView(dismiss);
        int gravity = Gravity.CENTER_VERTICAL;
        if (target != null) {
            int[] location = new int[2];
            target.getLocationOnScreen(location);
            // Example: root height 1920 and target centred at y 1200, which is above 960, so the
            // message goes TOP; a target centred at 500 puts it BOTTOM.
            gravity = location[1] + target.getHeight() / 2 > root.getHeight() / 2 ? Gravity.TOP : Gravity.BOTTOM;
        }
        mask.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                root.removeView(mask);
                // Only the dismiss text closes the guide; taps elsewhere on the mask are
                // swallowed.
                if (prefs != null) {
                    prefs.setSequenceStatus(GuidePrefs.SEQUENCE_FINISHED);
                }
                if (onDismiss != null) {
                    onDismiss.run();
                }
            }
        });
        // Starts fully transparent so the animation below fades it in over fadeDuration.
        mask.setAlpha(0f);
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mask.animate().alpha(1f).setDuration(fadeDuration).start();
    }
}
