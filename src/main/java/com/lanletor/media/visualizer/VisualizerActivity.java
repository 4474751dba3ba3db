/*
 * Builds a full-screen music visualizer screen. onCreate builds the UI at once if permissions are
 * held; otherwise it requests them, and onRequestPermissionsResult finishes setup once they are
 * granted. The listener classes wired in initViews reach the activity's private state through its
 * static accessors. updateVisualizer swaps in a fresh VisualizerView2 built from styleIndex,
 * speed, colorIndex and modeFlag. A dialog warns when nothing is playing.
 */
package com.lanletor.media.visualizer;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.playback.GestureDetectorView;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.PlaybackService;
import unnamed.VisualizerBgColorListener;
import unnamed.VisualizerDismissClickListener;
import unnamed.VisualizerOkClickListener;
import unnamed.VisualizerSpinnerListener;
import unnamed.VisualizerToggleListener;
import unnamed.VisualizerView2;
import unnamed.VisualizerWaveColorListener;

public class VisualizerActivity extends BaseActivity {

    @BindView(R.id.activityVisualizerLayout)
    public RelativeLayout mVisualizerLayout;
    @BindView(R.id.gestureDetectorView)
    public GestureDetectorView gestureDetectorView;
    @BindView(R.id.visualizerConfigContainer)
    public RelativeLayout visualizerConfigContainer;
    @BindView(R.id.colorSelect)
    public AppCompatCheckBox mWaveColorCheckbox;
    @BindView(R.id.bgcolorSelect)
    public AppCompatCheckBox mBgColorCheckbox;
    @BindView(R.id.styleSelect)
    public Spinner mSpinner;

    /**
     * Set by applyStyleName. It starts at 0, which is the same value "Frequency" assigns.
     */
    private int styleIndex;
    private int speed = 0;
    private int colorIndex = 0;
    /**
     * Holds 0 or 1. updateVisualizer passes modeFlag == 0 as the last VisualizerView2 argument.
     */
    private int modeFlag;
    /**
     * Read and written only through isEnabled and setEnabled in this class.
     */
    private boolean enabled = true;

    @Override
    protected final Object getViewId() {
        return 2130903092;
    }

    /**
     * Static accessors like this one take the activity explicitly so code outside the class can
     * reach its private fields. The setters return the value just stored.
     */
    public static int setColorIndex(final VisualizerActivity this$0, final int colorIndex) {
        return this$0.colorIndex = colorIndex;
    }

    private void initViews() {
        // keep screen on, full screen, show over and dismiss the lock screen
        getWindow().addFlags(128 | 256 | 1024 | 4194304 | 524288);
        gestureDetectorView.setOnValueChangeListener(new VisualizerToggleListener(this));

        // The spinner's entries come from a string-array resource. Any entry whose text is not one
        // of the names tested in applyStyleName leaves the style unchanged when picked.
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, 2131492883, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new VisualizerSpinnerListener(this));
        mWaveColorCheckbox.setOnCheckedChangeListener(new VisualizerWaveColorListener(this));
        mBgColorCheckbox.setOnCheckedChangeListener(new VisualizerBgColorListener(this));
        // The warning dialog appears when no media player exists or it is not playing. Its button
        // is handled by VisualizerDismissClickListener.
        if (PlaybackService.getMediaPlayer() == null || !PlaybackService.isPlaying()) {
            new AlertDialog.Builder(this).setTitle(this.getString(2131165358)).setMessage(this.getString(2131165357)).setCancelable(true).setPositiveButton(this.getString(2131165510), new VisualizerDismissClickListener(this)).show();
        }
    }

    /**
     * Each call removes every child of the layout and adds a newly built view, so changed settings
     * take effect only through this rebuild. requestLayout gets the new view measured and laid
     * out.
     */
    private void updateVisualizer() {
        final VisualizerView2 visualizerView2 = new VisualizerView2(this, this.styleIndex, this.speed, this.colorIndex, this.modeFlag == 0);
        this.mVisualizerLayout.removeAllViews();
        this.mVisualizerLayout.addView(visualizerView2);
        this.mVisualizerLayout.requestLayout();
    }

    /**
     * Each matching name sets both fields. The tests are independent ifs, so an unknown name keeps
     * the previous style and mode but still triggers a rebuild. For example, "Rain" gives
     * styleIndex 18 and modeFlag 0, so VisualizerView2 gets true as its last argument; "Waves"
     * gives 19 and 1, so it gets false. A null name throws at the first equals.
     */
    public static void applyStyleName(final VisualizerActivity visualizerActivity, final String s) {
        if (s.equals("Waves")) {
            visualizerActivity.styleIndex = 19;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Rain")) {
            visualizerActivity.styleIndex = 18;
            visualizerActivity.modeFlag = 0;
        }
        if (s.equals("Line")) {
            visualizerActivity.styleIndex = 17;
            visualizerActivity.modeFlag = 0;
        }
        if (s.equals("Ascension")) {
            visualizerActivity.styleIndex = 16;
            visualizerActivity.modeFlag = 0;
        }
        if (s.equals("Spiral")) {
            visualizerActivity.styleIndex = 15;
            visualizerActivity.modeFlag = 0;
        }
        if (s.equals("Unity")) {
            visualizerActivity.styleIndex = 14;
            visualizerActivity.modeFlag = 0;
        }
        if (s.equals("Tunnel")) {
            visualizerActivity.styleIndex = 13;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Fireworks")) {
            visualizerActivity.styleIndex = 12;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Radio")) {
            visualizerActivity.styleIndex = 11;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Plaid")) {
            visualizerActivity.styleIndex = 10;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Ring")) {
            visualizerActivity.styleIndex = 9;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Flower")) {
            visualizerActivity.styleIndex = 8;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Starburst")) {
            visualizerActivity.styleIndex = 7;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Knot")) {
            visualizerActivity.styleIndex = 6;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Wavelength")) {
            visualizerActivity.styleIndex = 5;
            visualizerActivity.modeFlag = 1;
        }
        if (s.equals("Old School")) {
            visualizerActivity.styleIndex = 4;
            visualizerActivity.modeFlag = 0;
        }
        if (s.equals("Rising")) {
            visualizerActivity.styleIndex = 3;
            visualizerActivity.modeFlag = 0;
        }
        if (s.equals("Digital")) {
            visualizerActivity.styleIndex = 2;
            visualizerActivity.modeFlag = 0;
        }
        if (s.equals("Paint Drops")) {
            visualizerActivity.styleIndex = 1;
            visualizerActivity.modeFlag = 0;
        }
        if (s.equals("Frequency")) {
            visualizerActivity.styleIndex = 0;
            visualizerActivity.modeFlag = 0;
        }
        visualizerActivity.updateVisualizer();
    }

    public static boolean isEnabled(final VisualizerActivity visualizerActivity) {
        return visualizerActivity.enabled;
    }

    public static boolean setEnabled(final VisualizerActivity visualizerActivity, final boolean enabled) {
        return visualizerActivity.enabled = enabled;
    }

    public static int setSpeed(final VisualizerActivity visualizerActivity, final int speed) {
        return visualizerActivity.speed = speed;
    }

    /**
     * Visibility 8 is View.GONE, so the config panel is hidden and takes no layout space.
     * showConfig uses 0, which is View.VISIBLE.
     */
    public static void hideConfig(final VisualizerActivity visualizerActivity) {
        visualizerActivity.visualizerConfigContainer.setVisibility(8);
    }

    public static void showConfig(final VisualizerActivity visualizerActivity) {
        visualizerActivity.visualizerConfigContainer.setVisibility(0);
    }

    public static int getColorIndex(final VisualizerActivity visualizerActivity) {
        return visualizerActivity.colorIndex;
    }

    /**
     * Gives callers outside the class a route to updateVisualizer, for example after setSpeed or
     * setColorIndex.
     */
    public static void refreshVisualizer(final VisualizerActivity visualizerActivity) {
        visualizerActivity.updateVisualizer();
    }

    public static int getSpeed(final VisualizerActivity visualizerActivity) {
        return visualizerActivity.speed;
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Views are initialized only when permissions are already held; otherwise setup waits for
        // the permission callback.
        if (AppUtils.hasPermissions(this)) {
            this.initViews();
            return;
        }
        AppUtils.requestPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        try {
            switch (n) {
                default: {
                    super.onRequestPermissionsResult(n, array, array2);
                    return;
                }
                // Only request code 0 is handled here; all other codes go to the superclass. A
                // first grant result of 0 (PackageManager.PERMISSION_GRANTED) runs initViews. Any
                // other result shows a rationale dialog whose OK button is handled by
                // VisualizerOkClickListener.
                case 0: {
                    // Only the first result is checked. An empty result array throws here, and the
                    // catch below swallows it, leaving the views uninitialized.
                    if (array2[0] == 0) {
                        this.initViews();
                        return;
                    }
                    AppUtils.showPermissionRationale(this, this.getString(2131165529), this.getString(2131165527), new VisualizerOkClickListener(this));
                }
            }
        }
        catch (Exception ex) {
        }
    }
}
