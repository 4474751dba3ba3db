/*
 * On click, opens a PresetListDialog built from the activity's preset store and all of its
 * presets. The activity is set as the dialog's listener, so the user's choice goes back to the
 * activity.
 */
package unnamed;

import android.view.View;

import com.lanletor.media.core.equalizer.EqualizerActivity;

/**
 * 预设对话框点击监听器
 */
public final class PresetSaveClickListener implements View.OnClickListener {

    private EqualizerActivity activity;

    /**
     * 预设对话框点击监听器
     *
     * @param activity EqualizerActivity
     */
    public PresetSaveClickListener(EqualizerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // The preset list is read at click time, so presets saved earlier appear in the dialog.
        PresetListDialog dialog = new PresetListDialog(this.activity, EqualizerActivity.getPresetStore(this.activity), EqualizerActivity.getPresetStore(this.activity).getAllPresets());

        // Set before show, so the first selection already reaches the activity.
        dialog.listener = this.activity;

        dialog.show();
    }
}
