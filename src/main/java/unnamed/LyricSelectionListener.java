/*
 * Callbacks for a newly selected line or a changed list of lines.
 */
package unnamed;

import java.util.List;

public interface LyricSelectionListener {
    void onIndexSelected(int index);

    void onItemsChanged(List<LyricEntry> lines, int index);
}
