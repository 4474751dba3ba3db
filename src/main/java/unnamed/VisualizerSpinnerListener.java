/*
 * Spinner listener that looks up the selected entry in the visualizer style string array and
 * passes that name to VisualizerActivity.applyStyleName.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanletor.media.R;
import com.lanletor.media.visualizer.VisualizerActivity;

public final class VisualizerSpinnerListener implements AdapterView.OnItemSelectedListener {
  public VisualizerSpinnerListener(VisualizerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View selectedView, int position, long id) {
    // The spinner's own selected position replaces the argument, and it must index into the style
    // array.
    position = adapterView.getSelectedItemPosition();
    String[] styles = this.activity.getResources().getStringArray(R.array.visualizer_setting_style);
    VisualizerActivity.applyStyleName(this.activity, styles[position]);
  }

  @Override
  public final void onNothingSelected(AdapterView<?> paramAdapterView) {

  }

  private VisualizerActivity activity;
}
