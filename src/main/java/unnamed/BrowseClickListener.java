/*
 * Debounced click handler that forwards a tap on the tag editor's browse button to
 * EditTagActivity.browseImage; only the activity is kept, not the binder.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.song.edittag.EditTagActivity;
import com.lanletor.media.song.edittag.EditTagActivity$$ViewBinder;

public final class BrowseClickListener extends DebouncingOnClickListener {
    private EditTagActivity target;

    public BrowseClickListener(EditTagActivity$$ViewBinder binder, EditTagActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        target.browseImage();
    }
}
