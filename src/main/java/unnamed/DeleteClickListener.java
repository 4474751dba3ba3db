/*
 * Click handler for a preset row's delete button; it passes the preset captured at bind time to
 * the adapter's listener, or does nothing if none is set.
 */
package unnamed;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    private PresetAdapter adapter;
    private EqualizerPreset preset;

    DeleteClickListener(PresetAdapter presetAdapter, EqualizerPreset equalizerPreset) {
        this.adapter = presetAdapter;
        this.preset = equalizerPreset;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onPresetDelete(this.preset);
        }
    }
}
