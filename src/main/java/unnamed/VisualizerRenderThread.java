/*
 * Drawing thread that, while running is true, locks the surface canvas, has the renderer draw,
 * pads each frame to about 20 ms, posts the canvas and then calls update outside the lock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

public class VisualizerRenderThread extends Thread {

  private static final String TAG = VisualizerRenderThread.class.getSimpleName();

  private SurfaceHolder holder;
  private VisualizerView2 renderer;
  /**
   * Checked once per frame; it must be true before start or run exits at once.
   */
  boolean running;

  public VisualizerRenderThread(SurfaceHolder holder, VisualizerView2 renderer) {
    this.holder = holder;
    this.renderer = renderer;
  }

  @Override
  @SuppressLint("WrongCall")
  public void run() {
    Log.d(TAG, "Starting game loop");
    while (this.running) {
      Canvas c = null;
      try {
        // lockCanvas can return null when the surface is not ready; drawing is then skipped but
        // the frame still sleeps.
        c = holder.lockCanvas();
        synchronized (holder) {
          long beginTime = System.currentTimeMillis();
          if (c != null) {
            renderer.onDraw(c);
          }
          // sleep for the rest of a 20 ms frame
          int timeDiff = (int) (20 - (System.currentTimeMillis() - beginTime));
          // A 5 ms draw sleeps 15 ms; a 25 ms draw gives -5 and no sleep.
          if (timeDiff > 0) {
            try {
              Thread.sleep((long) timeDiff);
            } catch (InterruptedException e) {
            }
          }
        }
      } finally {
        if (c != null) {
          holder.unlockCanvasAndPost(c);
        }
      }
      renderer.update();
    }
  }
}
