/*
 * Builds the paint shader that draws the shimmer band for a view. The constructor takes the
 * highlight color from the view's styled attributes and defaults to white. updateGradient then
 * makes a three-stop horizontal gradient, primary to highlight to primary, and installs it on the
 * shared Paint. Changing the primary color rebuilds the gradient only once started is true.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public final class ShimmerHelper {

    public View view;

    public ShimmerHelper(View view, Paint paint, AttributeSet attrs) {
        this.view = view;
        this.paint = paint;
        highlightColor = Color.WHITE;

        if (attrs != null) {
            final TypedArray a = this.view.getContext().obtainStyledAttributes(attrs, ShimmerStyleables.ShimmerView, 0, 0);
            if (a != null) {
                try {
                    // Index 0 of the ShimmerView styleable is read. The default -1 is 0xFFFFFFFF,
                    // the same white as Color.WHITE.
                    highlightColor = a.getColor(0, -1);
                } catch (Exception ex) {
                    Log.e("ShimmerTextView", "Error while creating the view:", ex);
                } finally {

                    // In finally, the TypedArray is recycled even when reading the color fails.
                    a.recycle();
                }
            }
        }

        this.matrix = new Matrix();
    }

    public boolean started;
    public boolean shimmering;
    public AnimationSetupCallback setupCallback;
    public int primaryColor;
    public int highlightColor;
    public Paint paint;
    public LinearGradient gradient;
    public Matrix matrix;
    public float gradientOffset;

    public final void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;

        // Before the shimmer starts, the color is only stored, and a later updateGradient() call
        // picks it up.
        if (started) {
            updateGradient();
        }
    }

    public void updateGradient() {
        final int width = view.getWidth();
        // The gradient runs from x = -width to 0 with the highlight at the middle stop. For width
        // 200, the highlight sits at -100, and CLAMP fills everything right of 0 with
        // primaryColor. Unshifted, the view therefore shows only primaryColor.
        gradient = new LinearGradient(-width, 0, 0, 0, new int[]{primaryColor, highlightColor, primaryColor}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }
}
