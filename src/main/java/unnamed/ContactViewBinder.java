/*
 * Turns two contact cursor columns into show/hide flags: custom_ringtone shows its view when
 * non-empty, and starred shows its view only when the value is "1". Other columns return false,
 * which leaves SimpleCursorAdapter to bind them its default way.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.SimpleCursorAdapter;

import com.lanletor.media.mp3cutter.ChooseContactActivity;

public final class ContactViewBinder implements SimpleCursorAdapter.ViewBinder {

    public ContactViewBinder(ChooseContactActivity contactActivity) { }

    @Override
    public final boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        boolean supported = true;
        String columnName = cursor.getColumnName(columnIndex);
        String value = cursor.getString(columnIndex);
        if (columnName.equals("custom_ringtone")) {
            if (value == null || value.length() <= 0) {
                // 4 is View.INVISIBLE, which hides the view but keeps its space; 0 is
                // View.VISIBLE.
                view.setVisibility(4);
            } else {
                view.setVisibility(0);
            }
        } else if (columnName.equals("starred")) {
            if (value == null || !value.equals("1")) {
                view.setVisibility(4);
            } else {
                view.setVisibility(0);
            }
        } else {
            supported = false;
        }
        return supported;
    }
}
