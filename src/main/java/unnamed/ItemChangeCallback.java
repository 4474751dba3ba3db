/*
 * Callback that receives an IdTitlePair together with its list position.
 */
package unnamed;

public interface ItemChangeCallback {
   void onItemChanged(IdTitlePair item, int position);
}
