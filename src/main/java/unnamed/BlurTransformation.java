/*
 * Picasso transformation that blurs each loaded bitmap. The source is drawn, scaled by the
 * sampling factor, into a new ARGB_8888 bitmap, which RenderScript's intrinsic blur then blurs in
 * place. The new bitmap is returned and the source is recycled. The public constructor fixes the
 * radius at 25 and the sampling at 1.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

public final class BlurTransformation implements Transformation {
    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;
    private Context context;
    private int radius;
    private int sampling;

    public BlurTransformation(Context context) {
        this(context, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    private BlurTransformation(Context context, int radius, int sampling) {
        // Only the application context is kept, so the transformation does not hold an activity.
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public final String key() {
        // Picasso uses this key for caching; it is constant, so every instance shares it whatever
        // its radius or sampling.
        return "BlurTransformation";
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        // With sampling 1 the target matches the source size; with sampling 2 a 400x300 source
        // gives a 200x150 target, and the canvas scale below fits the whole source into it.
        Bitmap blurred = Bitmap.createBitmap(source.getWidth() / this.sampling, source.getHeight() / this.sampling, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(blurred);
            canvas.scale(1.0f / this.sampling, 1.0f / this.sampling);
            Paint paint = new Paint();
            // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled draw.
            paint.setFlags(2);
            canvas.drawBitmap(source, 0.0f, 0.0f, paint);
            RenderScript rs = RenderScript.create(this.context);
            // Usage 1 is Allocation.USAGE_SCRIPT, so the script can read the allocation.
            Allocation overlayAlloc = Allocation.createFromBitmap(rs, blurred, Allocation.MipmapControl.MIPMAP_NONE, 1);
            Allocation output = Allocation.createTyped(rs, overlayAlloc.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(overlayAlloc);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so the default sits at the
            // maximum.
            blur.setRadius((float) this.radius);
            blur.forEach(output);
            output.copyTo(blurred);
            // Picasso expects the source to be recycled when a different bitmap is returned; if an
            // earlier step throws, the source stays unrecycled and the target is returned as far
            // as it got.
            source.recycle();
            rs.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blurred;
    }
}
