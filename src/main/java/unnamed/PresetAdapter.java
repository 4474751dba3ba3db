/*
 * Binds EqualizerPreset items to list rows with name and icon, and a delete button for custom
 * presets only. Row and button clicks go through SelectClickListener and DeleteClickListener to
 * the PresetActionListener in listener, which PresetListDialog sets to itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class PresetAdapter extends SimpleListAdapter<EqualizerPreset> {
    /**
     * Package-private so the click listeners read it at click time; while null, clicks do nothing.
     */
    PresetActionListener listener;

    public PresetAdapter(Context context) {
        super(context, R.layout.item_preset_list);
    }

    /**
     * Reuses a recycled row when given one, otherwise inflates a new row without a parent.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(this.resource, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.text_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_preset);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.btn_delete);
        EqualizerPreset equalizerPreset = getItem(i);
        // Only custom presets can be deleted
        imageView2.setVisibility(equalizerPreset.isCustom == 1 ? 0 : 8);
        // New listeners are set on each bind, so a recycled row acts on the preset it now shows.
        // Visibility 0 is VISIBLE and 8 is GONE.
        imageView2.setOnClickListener(new DeleteClickListener(this, equalizerPreset));
        textView.setText(equalizerPreset.name);
        imageView.setImageResource(equalizerPreset.icon);
        view.setOnClickListener(new SelectClickListener(this, equalizerPreset));
        return view;
    }
}
