/*
 * Works in one pass per gesture: down records the finger and window start positions; move drags
 * the bubble within its bounds once past the touch slop and shows the close target and backdrop;
 * up closes through the controller, clicks the bubble's image, or simply leaves the bubble in
 * place. Cancel only hides the targets. All bubbles share the drag fields, which assumes one
 * gesture at a time.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Keeps the floating bubbles and moves them by touch. Dropping a bubble on the close target
 * (view) closes the floating lyrics; a tap clicks the bubble's image.
 */
public final class FloatingPanel implements View.OnTouchListener {
    public Context context;
    public WindowManager windowManager;
    public FloatingView view;
    /**
     * Dimmed full-screen backdrop shown behind the close target while dragging.
     */
    public FloatingView dismissView;
    public ArrayList<FloatingBubble> bubbles = new ArrayList<>();
    public FloatingBubble bubble;
    public FloatingBubble activeBubble;
    /**
     * 2 keeps new bubbles hidden.
     */
    public int mode;
    private FloatingWindowController controller;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean moved;

    public FloatingPanel(Context context, FloatingWindowController controller) {
        this.context = context;
        this.controller = controller;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.view = new FloatingView(context);
        this.dismissView = new FloatingView(context);
        // The backdrop fills the screen from the top; the 0x66 alpha of its black color dims what
        // lies behind it.
        this.dismissView.layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.dismissView.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.dismissView.layoutParams.y = 0;
        this.dismissView.setBackgroundColor(0x66000000);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FloatingBubble touched = (FloatingBubble) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // Window position at touch down; each move is applied relative to it, not to the
                // previous event, so no drift builds up.
                startX = touched.params.x;
                startY = touched.params.y;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Until the finger leaves the slop circle the gesture still counts as a tap; for
                // example, with a slop of 24 px a 10 px by 10 px shift (about 14 px) is ignored.
                if (!moved && Math.hypot(dx, dy) < ViewConfiguration.get(context).getScaledTouchSlop()) {
                    break;
                }
                moved = true;
                view.setVisibility(View.VISIBLE);
                dismissView.setVisibility(View.VISIBLE);
                // Clamped to bounds, with the int cast truncating: for startX 900, dx 300 and
                // bounds.right 980, x becomes min(1200, 980) = 980.
                touched.params.x = Math.max(touched.bounds.left, Math.min((int) (startX + dx), touched.bounds.right));
                touched.params.y = Math.max(touched.bounds.top, Math.min((int) (startY + dy), touched.bounds.bottom));
                FloatingBubble.update(touched);
                break;
            case MotionEvent.ACTION_UP:
                // Only a real drag that ends over the close target counts, and the finger's raw
                // screen position is what gets tested.
                boolean dropped = moved && view.contains(event.getRawX(), event.getRawY());
                view.setVisibility(View.GONE);
                dismissView.setVisibility(View.GONE);
                if (dropped) {
                    controller.hide();
                } else if (!moved && touched.getChildCount() > 0) {
                    touched.getChildAt(0).performClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture neither closes nor clicks; the bubble stays where the drag
                // left it.
                view.setVisibility(View.GONE);
                dismissView.setVisibility(View.GONE);
                break;
        }
        // Always consumes the event, so the later move and up events keep coming to this listener.
        return true;
    }
}
