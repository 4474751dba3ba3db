/*
 * Save handler for PresetNameDialog: an empty name does nothing, a name already in PresetStore
 * shows a toast and keeps the dialog open, and any other name goes to the callback before the
 * dialog closes.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

final class SaveClickListener implements View.OnClickListener {
    private PresetNameDialog dialog;

    SaveClickListener(PresetNameDialog presetNameDialog) {
        this.dialog = presetNameDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only empty text is rejected; a name of spaces passes.
        if (!TextUtils.isEmpty(this.dialog.nameInput.getText().toString())) {
            if (this.dialog.store.presetNameExists(this.dialog.nameInput.getText().toString())) {
                AppUtils.showToast(this.dialog.context, this.dialog.context.getString(R.string.preset_name_exists));
                return;
            }
            // With no callback the dialog still closes and the name is dropped.
            if (this.dialog.callback != null) {
                this.dialog.callback.onPresetNamed(this.dialog.nameInput.getText().toString());
            }
            this.dialog.dismiss();
        }
    }
}
