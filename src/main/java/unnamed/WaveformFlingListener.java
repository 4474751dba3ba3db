/*
 * Gesture listener that turns a fling on the waveform view into a scroll request. It passes only
 * the fling's x velocity to the view's controller listener and ignores the y velocity.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lanletor.media.mp3cutter.WaveformView;

public final class WaveformFlingListener extends GestureDetector.SimpleOnGestureListener {
  private WaveformView waveformView;

  public WaveformFlingListener(WaveformView waveformView) {
    super();

    this.waveformView = waveformView;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
    WaveformView.getListener(this.waveformView).scrollBy(velocityX);
    // Returning true marks the fling as handled.
    return true;
  }
}
