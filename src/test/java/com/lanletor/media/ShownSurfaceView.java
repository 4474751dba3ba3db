package com.lanletor.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's surfaces: what an app draws on a SurfaceView's surface (lockCanvas .. unlockCanvasAndPost) is the frame
 * the screen shows, as on a device. Robolectric's own holder hands out no canvas.
 */
@Implements(SurfaceView.class)
public class ShownSurfaceView extends ShadowSurfaceView {
    @RealObject
    SurfaceView view;
    private final Surface surface = new Surface();
    private volatile Bitmap shown;

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return surface;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return surface;
    }

    /** The last frame posted to the surface, or null. */
    public Bitmap frame() {
        return shown;
    }

    final class Surface extends FakeSurfaceHolder {
        private Bitmap drawing;

        @Override
        public Canvas lockCanvas() {
            drawing = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(drawing);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            shown = drawing;
        }
    }
}
