/*
 * Asks the dialog to refresh its text in checked mode on every spinner selection, so a field the
 * user edited stays as typed; losing the selection does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    private PrefixedInputDialog dialog;

    SpinnerSelectionListener(PrefixedInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        dialog.updateInput(true);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) { }
}
