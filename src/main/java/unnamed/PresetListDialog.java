/*
 * Dialog listing presets that is also its adapter's PresetActionListener, so row clicks come back
 * here. Selecting reports the preset to the owner's PresetListListener and closes the dialog;
 * deleting removes the row from the database, the given list and the adapter, then notifies the
 * owner. The adapter exists only once createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import java.util.List;

public final class PresetListDialog extends BaseDialog implements PresetActionListener {
    private PresetAdapter adapter;
    public PresetListListener listener;
    /**
     * The caller's own list object; deletions remove from it, so the caller sees them.
     */
    private List<EqualizerPreset> presets;
    private PresetStore presetStore;

    public PresetListDialog(Context context, PresetStore presetStore, List<EqualizerPreset> list) {
        super(context);
        this.presets = list;
        this.presetStore = presetStore;
    }

    @Override
    public final void onPresetDelete(EqualizerPreset equalizerPreset) {
        // Any exception, such as a missing adapter, is printed and the remaining steps are
        // skipped.
        try {
            PresetStore store = this.presetStore;
            int id = equalizerPreset.id;
            // A failed database delete is caught here, so the row still leaves the shown list.
            try {
                store.getWritableDatabase().delete("preset_table", "_id = ?", new String[]{String.valueOf(id)});
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.presets.remove(equalizerPreset);
            SimpleListAdapter<EqualizerPreset> presetAdapter = this.adapter;
            // Removal happens under the adapter's lock, and the refresh runs only when its
            // notifyOnChange flag is set.
            synchronized (presetAdapter.lock) {
                presetAdapter.items.remove(equalizerPreset);
            }
            if (presetAdapter.notifyOnChange) {
                presetAdapter.notifyDataSetChanged();
            }
            // The owner hears of the change only after both lists are updated.
            if (this.listener != null) {
                this.listener.onPresetsChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener runs before dismiss, so the owner gets the preset before the dialog closes.
     */
    @Override
    public final void onPresetSelect(EqualizerPreset equalizerPreset) {
        if (this.listener != null) {
            this.listener.onPresetSelected(equalizerPreset);
        }
        dismiss();
    }

    /**
     * Registers this dialog as the row listener and fills the adapter; a null or empty list leaves
     * it empty.
     */
    @Override
    protected final View createView() {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_preset_list, null);
        ListView listView = (ListView) AppUtils.findView(inflate, R.id.list_preset);
        this.adapter = new PresetAdapter(this.context);
        this.adapter.listener = this;
        listView.setAdapter(this.adapter);
        if (!(this.presets == null || this.presets.isEmpty())) {
            this.adapter.addAll(this.presets);
        }
        return inflate;
    }
}
