package unnamed;

/**
 * The controller for the waveform operations.
 */
public interface WaveformController {
  void play();

  void setPosition(float xVelocity);

  void pause();

  void seekTo(float offset);

  /**
   * Zoom in.
   */
  void zoomIn();

  /**
   * Scrolls by the fling velocity.
   */
  void scrollBy(float xVelocity);

  /**
   * Zoom out.
   */
  void zoomOut();
}
