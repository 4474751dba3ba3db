/*
 * Orders SortableItem entries by priority, from highest to lowest.
 */
package unnamed;

import java.util.Comparator;

final class DescendingComparator implements Comparator {
	DescendingComparator(OptionsDialog owner) {
	
	}

	@Override
	public final int compare(Object e1, Object e2) {
		SortableItem e = (SortableItem) e1;
		SortableItem e_ = (SortableItem) e2;

		// Example: priorities 3 and 5 give 1, so 5 sorts ahead of 3; equal priorities give 0.
		if (e.priority < e_.priority) {
			return 1;
		} else if (e.priority > e_.priority) {
			return -1;
		} else {
			return 0;
		}
		
		}
}
