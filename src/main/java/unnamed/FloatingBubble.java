package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A draggable overlay window holding the bubble image. All touches go to its OnTouchListener
 * (the FloatingPanel), which moves it and turns a tap into a click on the image.
 */
public final class FloatingBubble extends FrameLayout {
    public WindowManager windowManager;
    public WindowManager.LayoutParams params;
    public int initialX;
    public int initialY;
    /**
     * 0 places the bubble at its default spot on first layout, 3 at initialX/initialY.
     */
    public int positionMode;
    public float alpha;
    public int options;
    /**
     * 1 while shown, 0 while retracted behind the open lyrics window.
     */
    public int state = 1;
    /**
     * Screen area the bubble's top-left corner may take.
     */
    public Rect bounds = new Rect();

    public FloatingBubble(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                overlayType(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
    }

    static int overlayType() {
        return Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    public static void update(FloatingBubble bubble) {
        bubble.windowManager.updateViewLayout(bubble, bubble.params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void retract() {
        state = 0;
        setVisibility(GONE);
    }

    public void restore() {
        state = 1;
        setVisibility(VISIBLE);
    }
}
