/*
 * Callbacks that mark the start, the progress and the end of a load.
 */
package unnamed;

public interface LoadProgressListener {
   void onLoadStart();

   void onLoadProgress(int progress);

   void onLoadEnd();
}
