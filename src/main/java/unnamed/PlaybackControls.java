/*
 * Callbacks for showing, hiding, updating, resetting and refreshing playback controls.
 */
package unnamed;

public interface PlaybackControls {
   void onShow();

   void onHide();

   void onUpdate();

   void onReset();

   void onRefresh();
}
