package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The close target shown at the bottom of the screen while a bubble is dragged: the close icon,
 * and the bubble image drawn into it while the bubble is over it.
 */
public final class FloatingView extends FrameLayout {
    public ImageView closeImage;
    public ImageView bubbleImage;
    public int imageWidth;
    public int imageHeight;
    public FloatingPanel panel;
    public WindowManager.LayoutParams layoutParams;

    public FloatingView(Context context) {
        super(context);
        closeImage = new ImageView(context);
        bubbleImage = new ImageView(context);
        bubbleImage.setVisibility(GONE);
        addView(closeImage, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(bubbleImage, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layoutParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                FloatingBubble.overlayType(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.y = (int) (48 * getResources().getDisplayMetrics().density);
        setVisibility(GONE);
    }

    /**
     * True when the point (screen coordinates) lies on this target.
     */
    final boolean contains(float x, float y) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return getVisibility() == VISIBLE && x >= location[0] && x <= location[0] + getWidth()
                && y >= location[1] && y <= location[1] + getHeight();
    }
}
