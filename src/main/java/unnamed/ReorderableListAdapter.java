/*
 * ListAdapter that additionally lets a caller move one item from fromPosition to toPosition.
 */
package unnamed;

import android.widget.ListAdapter;

public interface ReorderableListAdapter extends ListAdapter {
  void moveItem(int fromPosition, int toPosition);
}
