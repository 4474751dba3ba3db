/*
 * Turns a pinch on the waveform view into stepwise zoom. onScaleBegin records the starting
 * horizontal span as the view's touch x. Each onScale compares the current span with that
 * reference and, once the fingers have moved apart or together by more than 40 pixels, zooms one
 * step and moves the reference to the current span.
 */
package unnamed;

import android.util.Log;
import android.view.ScaleGestureDetector;

import com.lanletor.media.mp3cutter.WaveformView;

public final class WaveformScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
  /** The waveform view. */
  private WaveformView waveformView;

  public WaveformScaleListener(WaveformView waveformView) {
    super();

    this.waveformView = waveformView;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean onScale(ScaleGestureDetector detector) {
    float spanX = Math.abs(detector.getCurrentSpanX());

    Log.v("Ringdroid", "Scale " + (spanX - WaveformView.getTouchX(this.waveformView)));

    // Example: a pinch that begins at span 100 and reaches 145 gives a difference of 45, so zoomIn
    // runs and the reference becomes 145. Returning to 100 then gives -45, so zoomOut runs.
    if (spanX - WaveformView.getTouchX(this.waveformView) > 40) {
      WaveformView.getListener(this.waveformView).zoomIn();
      WaveformView.setTouchX(this.waveformView, spanX);
    }

    // This check reads the reference after any update above, where the difference has become 0, so
    // a single call cannot both zoom in and zoom out.
    if (spanX - WaveformView.getTouchX(this.waveformView) < -40) {
      WaveformView.getListener(this.waveformView).zoomOut();
      WaveformView.setTouchX(this.waveformView, spanX);
    }

    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final boolean onScaleBegin(ScaleGestureDetector detector) {
    Log.v("Ringdroid", "ScaleBegin " + detector.getCurrentSpanX());
    WaveformView.setTouchX(this.waveformView, Math.abs(detector.getCurrentSpanX()));
    // Returning true lets the detector go on to report onScale for this gesture.
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final void onScaleEnd(ScaleGestureDetector detector) {
    Log.v("Ringdroid", "ScaleEnd " + detector.getCurrentSpanX());
  }


}
