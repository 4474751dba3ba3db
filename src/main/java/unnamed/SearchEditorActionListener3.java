/*
 * Editor-action listener that treats the done action as a save: it locks editing and then requests
 * saving the tags.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lanletor.media.song.edittag.EditTagActivity;

public final class SearchEditorActionListener3 implements TextView.OnEditorActionListener {
    private EditTagActivity activity;

    public SearchEditorActionListener3(EditTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the "done" IME action
        if (i != 6) {
            // Returning false leaves every other action to the default handling.
            return false;
        }
        EditTagActivity.lockEditing(this.activity);
        EditTagActivity.requestSaveTags(this.activity);
        return true;
    }
}
