/*
 * Runs the equalizer screen: seven band sliders with gain labels, a curve chart of the band
 * levels, an on/off switch, a preset label and three knobs for bass boost, balance and volume.
 * onCreate first calls initVariables, which fetches the shared settings, preset store and audio
 * manager, seeds the bundled presets and sets up the toolbar. It then calls setupListeners, which
 * attaches listener objects, restores stored values into the views and builds the knobs; this
 * order matters because setup reads the objects initVariables creates. The listeners live in
 * another package and reach private state only through the static accessors, and choosing a preset
 * runs applyPreset, which updates the views, the chart and the stored settings together.
 */
package com.lanletor.media.core.equalizer;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.widgets.knob.KnobSettings;
import com.lanletor.media.widgets.knob.RoundKnobButton;
import com.lanletor.media.widgets.verticalseekbar.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.AnalyticsTracker;
import unnamed.Band12p5khzSeekListener;
import unnamed.Band130hzSeekListener;
import unnamed.Band320hzSeekListener;
import unnamed.Band50hzSeekListener;
import unnamed.Band5khzSeekListener;
import unnamed.Band800hzSeekListener;
import unnamed.BalanceKnobListener;
import unnamed.BaseActivity;
import unnamed.BassBoostKnobListener;
import unnamed.BillingManager;
import unnamed.EditorCompat;
import unnamed.EqualizerPreset;
import unnamed.EqualizerSeekListener;
import unnamed.EqualizerSettings;
import unnamed.EqualizerToggleClickListener;
import unnamed.PlaybackService;
import unnamed.PresetListListener;
import unnamed.PresetNameDialog;
import unnamed.PresetNameListener;
import unnamed.PresetSaveClickListener;
import unnamed.PresetStore;
import unnamed.VolumeKnobListener;
import unnamed.WindowUtils;

@SuppressWarnings("ConstantConditions")
public class EqualizerActivity extends BaseActivity implements PresetListListener {

    /**
     * Installed as the support action bar in initVariables, which gives it the up arrow and the
     * title.
     */
    @BindView(R.id.eqToolbar) public Toolbar mToolbar;

    /**
     * Holds the knobs, which setupListeners adds in this order: bass boost, balance, volume.
     */
    @BindView(R.id.layoutEqualizer) public LinearLayout mLayoutKnob;
    /**
     * Its image follows equalizerEnabled through updateSwitcherImage; clicks go to
     * EqualizerToggleClickListener.
     */
    @BindView(R.id.equalizerSwitcher) public ImageView equalizerSwitcher;
    /**
     * Shows the current preset name, or the custom-preset string when none is stored; a click goes
     * to PresetSaveClickListener.
     */
    @BindView(R.id.presetName) public TextView mPresetLabel;

    // Sliders and Corresponding Gains
    @BindView(R.id.eqBand50HzSlider) public VerticalSeekBar eqBand50hz;
    /**
     * Slider progress 15 is zero gain, as showGainText assumes; each label shows the level of the
     * slider declared just before it.
     */
    @BindView(R.id.band50HzGain) public TextView eqBand50hzGainText;
    @BindView(R.id.eqBand130HzSlider) public VerticalSeekBar eqBand130hz;
    @BindView(R.id.band130HzGain) public TextView eqBand130hzGainText;
    @BindView(R.id.eqBand320HzSlider) public VerticalSeekBar eqBand320hz;
    @BindView(R.id.band320HzGain) public TextView eqBand320hzGainText;
    @BindView(R.id.eqBand800HzSlider) public VerticalSeekBar eqBand800hz;
    @BindView(R.id.band800HzGain) public TextView eqBand800hzGainText;
    @BindView(R.id.eqBand2kHzSlider) public VerticalSeekBar eqBand2khz;
    @BindView(R.id.band2kHzGain) public TextView eqBand2khzGainText;
    @BindView(R.id.eqBand5kHzSlider) public VerticalSeekBar eqBand5khz;
    @BindView(R.id.band5kHzGain) public TextView eqBand5khzGainText;
    @BindView(R.id.eqBand12p5kHzSlider) public VerticalSeekBar eqBand12p5khz;
    @BindView(R.id.band12p5kHzGain) public TextView eqBand12p5khzGainText;

    // EQ Preset Manager
    private PresetStore presetManager;
    // Preferences
    private EqualizerSettings settings;
    /**
     * Supplies the knob UI setup and the scale used to size every knob from the base value 210.
     */
    private KnobSettings knobSettings;
    // State View Indicator
    private boolean equalizerEnabled;

    // Balance: volume of the left and right channel
    private float leftVolume = 15.0F;
    /**
     * Both channels start at 15 and are rewritten by updateBalance; listeners read them as
     * fractions of the stream maximum through the ratio accessors.
     */
    private float rightVolume = 15.0F;

    // Accessors used by the listeners //
    public static float getLeftVolumeRatio(EqualizerActivity activity, float maxVolume) {
        // Float division: leftVolume 10 with maxVolume 15 gives about 0.667; a maxVolume of 0
        // gives Infinity, or NaN when leftVolume is also 0.
        return activity.leftVolume / maxVolume;
    }

    /**
     * Stores the player for later reads by getMediaPlayer and hands the same player back, so the
     * caller can use it in one expression.
     */
    public static MediaPlayer setMediaPlayer(EqualizerActivity activity, MediaPlayer player) {
        activity.mediaPlayer = player;
        return player;
    }

    public static PresetStore getPresetStore(EqualizerActivity activity) {
        return activity.presetManager;
    }

    // Splits the volume between the channels by the balance knob position
    public static void updateBalance(EqualizerActivity activity, int position, int maxVolume) {
        // Knob position 15 is centre, which gives both channels maxVolume. Left of centre lowers
        // the right channel: position 10 with max 15 gives right = 10. Right of centre lowers the
        // left channel: position 20 gives left = 10. The side the knob turns toward stays full.
        if (position < 15) {
            activity.leftVolume = maxVolume;
            activity.rightVolume = maxVolume - (15 - position);
        } else if (position == 15) {
            activity.leftVolume = activity.rightVolume = maxVolume;
        } else {
            activity.leftVolume = maxVolume - (position - 15);
            activity.rightVolume = maxVolume;
        }
    }

    /**
     * Lets a slider listener refresh a gain label with the same formatting that applyPreset uses.
     */
    public static void callShowGainText(EqualizerActivity activity, TextView uiElement, int progress) {
        activity.showGainText(uiElement, progress);
    }

    /**
     * Only writes the flag to the preferences; nothing here changes how the knob looks.
     */
    public static void applyBassBoostEnabled(EqualizerActivity activity, boolean enabled) {
        activity.setBassBoostEnabled(enabled);
    }

    public static float getRightVolumeRatio(EqualizerActivity activity, float maxVolume) {
        return activity.rightVolume / maxVolume;
    }

    public static EqualizerSettings getSettings(EqualizerActivity activity) {
        return activity.settings;
    }

    /**
     * Null until initVariables has run.
     */
    public static AudioManager getAudioManager(EqualizerActivity activity) {
        return activity.audioManager;
    }

    public static MediaPlayer getMediaPlayer(EqualizerActivity activity) {
        return activity.mediaPlayer;
    }

    public static float getLeftVolume(EqualizerActivity activity) {
        return activity.leftVolume;
    }

    public static float getRightVolume(EqualizerActivity activity) {
        return activity.rightVolume;
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored the menu, so calls made during onCreate
     * leave the item as it was.
     */
    public static void showResetItem(EqualizerActivity activity) {
        if (activity.optionsMenu != null)
            activity.optionsMenu.findItem(R.id.equalizer_action_reset).setVisible(true);
    }

    public static void hideResetMenuItem(EqualizerActivity activity) {
        activity.hideResetItem();
    }

    /**
     * Holds the last value passed to setEqualizerEnabled, which setupListeners first loads from
     * the stored preference.
     */
    public static boolean isEqualizerEnabled(EqualizerActivity activity) {
        return activity.equalizerEnabled;
    }

    /**
     * The flag is written before the image is refreshed, because updateSwitcherImage reads the
     * field to pick the on or off picture.
     */
    public static void disableEqualizer(EqualizerActivity activity) {
        activity.setEqualizerEnabled(false);
        activity.updateSwitcherImage();
    }

    public static void enableEqualizer(EqualizerActivity activity) {
        activity.setEqualizerEnabled(true);
        activity.updateSwitcherImage();
    }

    @SuppressLint("SetTextI18n")
    private void showGainText(TextView uiElement, int progress) {
        int preamp = 15; // progress value of the zero gain level
        int real = EqualizerSettings.progressToLevel(progress);
        uiElement.setText(getString(R.string.equalizer_gain_level_title,
                progress > preamp ? "+" + real : real));
    }

    // Bass Boost Effect Enable/Disable //
    private void setBassBoostEnabled(boolean enabled) {
        // Writes under bboost_enable through the shared editor held by settings, then applies the
        // edit through EditorCompat.
        settings.editor.putBoolean("bboost_enable", enabled);
        EditorCompat.applyEdit(settings.editor);
    }

    // EQUALIZER Switcher (UI) //
    private void setEqualizerEnabled(boolean enabled) {
        // The field and the stored equalizer_enable value change together, so the switch image and
        // the value read on the next launch agree.
        equalizerEnabled = enabled;
        settings.editor.putBoolean("equalizer_enable", equalizerEnabled);
        EditorCompat.applyEdit(settings.editor);
    }

    // EQM Chart
    private android.media.MediaPlayer mediaPlayer;
    /**
     * Receives the seven scaled band levels; it plots 0 at its bottom edge and 100 at its top.
     */
    @BindView(R.id.lineChartView) public LineChart mLineChart;

    private void updateChart(float[] bandLevels) {
        // A null or empty array leaves the previous curve on screen; the chart copies the array,
        // so the caller may reuse it.
        if (bandLevels == null || bandLevels.length <= 0) {
            return;
        }

        mLineChart.setChartData(bandLevels);
    }

    // Apply Preset Method
    private void applyPreset(EqualizerPreset preset) {
        // Update UI
        eqBand50hz.setProgress(preset.band50hz);
        // The preset holds slider progress values, not gain levels, so they go straight into the
        // sliders; the same values then feed the chart, the labels and the settings below.
        eqBand130hz.setProgress(preset.band130hz);
        eqBand320hz.setProgress(preset.band320hz);
        eqBand800hz.setProgress(preset.band800hz);
        eqBand2khz.setProgress(preset.band2khz);
        eqBand5khz.setProgress(preset.band5khz);
        eqBand12p5khz.setProgress(preset.band12p5khz);

        // EQM Chart
        updateChart(EqualizerSettings.scaleLevels(
                new float[]{ preset.band50hz, preset.band130hz, preset.band320hz,
                        preset.band800hz, preset.band2khz, preset.band5khz, preset.band12p5khz }));

        // Refresh View
        showGainText(eqBand50hzGainText, preset.band50hz);
        showGainText(eqBand130hzGainText, preset.band130hz);
        showGainText(eqBand320hzGainText, preset.band320hz);
        showGainText(eqBand800hzGainText, preset.band800hz);
        showGainText(eqBand2khzGainText, preset.band2khz);
        showGainText(eqBand5khzGainText, preset.band5khz);
        showGainText(eqBand12p5khzGainText, preset.band12p5khz);

        // Save Bands & Settings
        settings.setBand0Progress(preset.band50hz);
        // Band indices 0 to 6 map 50 Hz through 12.5 kHz, the same order setupListeners uses when
        // it reads them back.
        settings.setBand1Progress(preset.band130hz);
        settings.setBand2Progress(preset.band320hz);
        settings.setBand3Progress(preset.band800hz);
        settings.setBand4Progress(preset.band2khz);
        settings.setBand5Progress(preset.band5khz);
        settings.setBand6Progress(preset.band12p5khz);
        settings.setPresetName(preset.name);

        // Called only after all seven bands and the name have been stored.
        settings.applyEqualizer();
        mPresetLabel.setText(preset.name);
        // Hidden because the bands now match a stored preset; showResetItem makes it visible
        // again.
        hideResetItem();
    }

    // Setup Equalizer
    private void setupListeners() {

        // Any exception in this outer block ends setup at that point with nothing reported, so
        // views after the failing step get no listener or stored value. initVariables must have
        // run first, because settings, knobSettings and audioManager are used here.
        try {

            // Equalizer Enabled/Disabled
            equalizerSwitcher.setOnClickListener(new EqualizerToggleClickListener(this));

            // Equalizer Seek Bars
            eqBand50hz.setOnSeekBarChangeListener(new Band50hzSeekListener(this));
            eqBand130hz.setOnSeekBarChangeListener(new Band130hzSeekListener(this));
            eqBand320hz.setOnSeekBarChangeListener(new Band320hzSeekListener(this));
            eqBand800hz.setOnSeekBarChangeListener(new Band800hzSeekListener(this));
            eqBand2khz.setOnSeekBarChangeListener(new EqualizerSeekListener(this));
            eqBand5khz.setOnSeekBarChangeListener(new Band5khzSeekListener(this));
            eqBand12p5khz.setOnSeekBarChangeListener(new Band12p5khzSeekListener(this));

            // A failure while restoring stored values is printed and skipped, and the knobs below
            // are still built.
            try {

                // Load Preference Values
                setEqualizerEnabled(settings.preferences.getBoolean
                        ("equalizer_enable", false));
                // The image must be refreshed after the flag is loaded, since it reads
                // equalizerEnabled; the load above defaults to false when nothing is stored and
                // writes the value straight back.
                updateSwitcherImage(); // Load Image

                // Load Current Progress
                eqBand50hz.setProgress(settings.getBand0Progress());
                eqBand130hz.setProgress(settings.getBand1Progress());
                eqBand320hz.setProgress(settings.getBand2Progress());
                eqBand800hz.setProgress(settings.getBand3Progress());
                eqBand2khz.setProgress(settings.getBand4Progress());
                eqBand5khz.setProgress(settings.getBand5Progress());
                eqBand12p5khz.setProgress(settings.getBand6Progress());

                // EQ Chart //
                updateChart(settings.getBandLevels());

            } catch(Exception ex) {
                ex.printStackTrace();
            }

            // Bass Boost Knob Enabled/Disabled
            knobSettings.initUI(this);
            setBassBoostEnabled(settings.isBassBoostEnabled()); // Retrieve Settings

            // Get Images
            Drawable bass_boost_stator = AppUtils.getDrawable(this,"bassboost_stator", R.drawable.bassboost_stator);
            // Each image is fetched by a name together with a bundled drawable id; the bass boost
            // knob uses separate on and off rotors, unlike the other two knobs.
            Drawable enabled_rotor = AppUtils.getDrawable(this,"rotoron", R.drawable.rotor_on);
            Drawable disabled_rotor = AppUtils.getDrawable(this,"rotoroff", R.drawable.rotor_off);

            // Define Bass Boost Knob
            RoundKnobButton knob1 = new RoundKnobButton(this, bass_boost_stator, enabled_rotor,
                    disabled_rotor,
                    knobSettings.scale(210),
                    knobSettings.scale(210));
            mLayoutKnob.addView(knob1);
            // Chooses between the on and off rotor images from the stored bass boost flag.
            knob1.setState(settings.isBassBoostEnabled()); // Enabled Icon

            // Get Knob Progress
            int progress1 = settings.preferences.getInt("bboost_progress", 0);
            // Integer division scales the stored value down by ten and drops the remainder: 750
            // gives 75, 759 also gives 75, and values under 10 give 0.
            knob1.setRotorPercentage((progress1 / 10)); // Set Progress
            knob1.setListener(new BassBoostKnobListener(this));

            // Balance Knob Enabled/Disabled

            // Audio Manager
            int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // max_volume comes from the music stream; the balance listener receives it, and the
            // volume percentage below divides by it.
            Drawable balance_stator = AppUtils.getDrawable(this,"balance_stator", R.drawable.balance_stator);

            // Define the Balance Knob
            RoundKnobButton knob3 = new RoundKnobButton(this, balance_stator,
                    AppUtils.getDrawable(this,"rotoron", R.drawable.rotor_on),
                    AppUtils.getDrawable(this,"rotoron", R.drawable.rotor_on),
                    knobSettings.scale(210),
                    knobSettings.scale(210));
            // Both rotor images are the on image, so this knob looks the same whatever its state.
            mLayoutKnob.addView(knob3);

            // Get Knob Progress
            int progress3 = settings.preferences.getInt("balance_effect", 50);
            // With nothing stored, the rotor sits at 50.
            knob3.setRotorPercentage(progress3);
            knob3.setListener(new BalanceKnobListener(this, max_volume));

            // Volume Knob Enabled/Disabled
            int current_volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            Drawable volume_stator = AppUtils.getDrawable(this,"volume_stator", R.drawable.volume_stator);

            // The volume is scaled to a percentage of max_volume, so the maximum volume gives 100.
            int progress4 = (int) (current_volume * 100f / max_volume);

            // Scale the Volume (up) for the Knob to work
            RoundKnobButton knob4 = new RoundKnobButton(this, volume_stator,
                    AppUtils.getDrawable(this,"rotoron", R.drawable.rotor_on),
                    AppUtils.getDrawable(this,"rotoron", R.drawable.rotor_on),
                    knobSettings.scale(210),
                    knobSettings.scale(210));
            // For the percentage above: volume 7 of 15 gives 46.67, which the cast cuts to 46, and
            // volume 15 of 15 gives 100.
            knob4.setRotorPercentage(progress4);
            mLayoutKnob.addView(knob4);
            knob4.setListener(new VolumeKnobListener(this));

            // Preset Name TextView
            mPresetLabel.setOnClickListener(new PresetSaveClickListener(this));
            // Falls back to the custom-preset string when eq_preset has never been stored.
            mPresetLabel.setText(settings.preferences.getString("eq_preset",
                    settings.context.getString(R.string.equalizer_preset_custom)));

        } catch (Exception e) {

            // Silent Fail
        }
    }

    /**
     * Null until onCreateOptionsMenu runs; every use checks for that.
     */
    private Menu optionsMenu;
    /**
     * Created in initVariables and released in onDestroy.
     */
    private BillingManager resourceReleaser;
    private AudioManager audioManager = null;

    // Hide Reset Icon (Until modified) //
    private void hideResetItem() {
        if (optionsMenu != null)
            optionsMenu.findItem(R.id.equalizer_action_reset).setVisible(false);
    }

    // EQUALIZER Switcher (UI) //
    private void updateSwitcherImage() {
        // Picks the on or off drawable from the in-memory flag, so callers must update the flag
        // first.
        equalizerSwitcher.setImageResource((equalizerEnabled)
                ? R.drawable.switch_main_on
                : R.drawable.switch_main_off);
    }

    // INITIALIZERS //
    private void initVariables() {
        // Create Preset Manager
        presetManager = PresetStore.getInstance(this);
        // Create Knob Settings
        knobSettings = KnobSettings.getInstance();
        // Read once here; a different player can be stored later through setMediaPlayer.
        mediaPlayer = PlaybackService.getMediaPlayer();
        // Create Equalizer Settings
        settings = EqualizerSettings.getInstance(this);
        // Fill the preset store with the bundled presets when it is empty
        if (settings.presetStore.getAllPresets().isEmpty()) {
            // Seeding runs only while the store is empty, so presets that are already saved stay
            // untouched on later launches.
            List<int[]> bandArrays = new ArrayList<>();
            // Sixteen integer arrays, each read by raw resource id. Their position in the list,
            // not the id, pairs each one with a name and an icon, so reordering these lines
            // changes which curve each preset gets.
            bandArrays.add(settings.context.getResources().getIntArray(2131492876));
            bandArrays.add(settings.context.getResources().getIntArray(2131492864));
            bandArrays.add(settings.context.getResources().getIntArray(2131492881));
            bandArrays.add(settings.context.getResources().getIntArray(2131492877));
            bandArrays.add(settings.context.getResources().getIntArray(2131492866));
            bandArrays.add(settings.context.getResources().getIntArray(2131492867));
            bandArrays.add(settings.context.getResources().getIntArray(2131492880));
            bandArrays.add(settings.context.getResources().getIntArray(2131492872));
            bandArrays.add(settings.context.getResources().getIntArray(2131492868));
            bandArrays.add(settings.context.getResources().getIntArray(2131492869));
            bandArrays.add(settings.context.getResources().getIntArray(2131492874));
            bandArrays.add(settings.context.getResources().getIntArray(2131492871));
            bandArrays.add(settings.context.getResources().getIntArray(2131492879));
            bandArrays.add(settings.context.getResources().getIntArray(2131492882));
            bandArrays.add(settings.context.getResources().getIntArray(2131492865));
            bandArrays.add(settings.context.getResources().getIntArray(2131492870));
            // The loop runs over the names, so bandArrays and presetIcons must hold at least as
            // many entries as there are names, or the lookups by index throw.
            String[] presetNames = settings.context.getResources().getStringArray(2131492878);
            for (int index = 0; index < presetNames.length; index++) {
                EqualizerPreset preset = new EqualizerPreset();
                // The id equals the array index. Every seeded preset is a bundled one (isCustom 0).
                preset.id = index;
                preset.name = presetNames[index];
                preset.icon = settings.presetIcons[index];
                preset.isCustom = 0;
                // An array with fewer than seven levels is skipped, and that preset is not stored
                // at all.
                int[] levels = bandArrays.get(index);
                // Stored levels are shifted by 15 to seek bar progress
                if (levels != null && levels.length >= 7) {
                    // Example: a stored level of -3 becomes progress 12, and 0 becomes 15, the
                    // zero-gain point.
                    preset.band50hz = levels[0] + 15;
                    preset.band130hz = levels[1] + 15;
                    preset.band320hz = levels[2] + 15;
                    preset.band800hz = levels[3] + 15;
                    preset.band2khz = levels[4] + 15;
                    preset.band5khz = levels[5] + 15;
                    preset.band12p5khz = levels[6] + 15;
                    // Inserted straight into the store, so these rows become the list that
                    // onPresetsChanged searches.
                    settings.presetStore.insertPreset(preset);
                }
            }
        }
        // Create Audio Manager
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Instantiate Resource Releaser
        resourceReleaser = new BillingManager(this);
        // Set Portrait mode for screens smaller than large
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                < Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Size classes are ordered numerically, so below large means undefined, small or
            // normal; large and extra-large screens keep free rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Initialize UI
        setSupportActionBar(mToolbar);
        // Set Up Activity
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, the up arrow and the title are simply not set.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.equalizer_title));
        }
    }

    // EQUALIZER PRESET LISTENER STUFF //
    @Override public final void onPresetSelected(EqualizerPreset preset) {
        // Choosing a preset from the list applies it fully, stored settings included.
        applyPreset(preset);
    }
    @Override protected final Object getViewId() {
        // The layout resource for this screen, returned as the Object type the base class
        // declares.
        return R.layout.activity_equalizer;
    }
    /**
     * This picks the first preset named "flat" in any letter case, otherwise the first stored
     * preset. Every preset name must be non-null, since toLowerCase is called on it.
     */
    @Override
    public final void onPresetsChanged() {
        // Try to Find the Flat Preset //
        String targetPresetName = "FLAT";
        // The first match in store order wins and ends the method, so the fallback below runs only
        // when no name matches.
        for (EqualizerPreset p: presetManager.getAllPresets()) {
            String thisName = p.name;
            // Both sides are lower-cased, so FLAT, Flat and flat all match.
            if (TextUtils.equals(thisName.toLowerCase(), targetPresetName.toLowerCase())) {
                applyPreset(p);
                return;
            }
        }
        // Fall back to the first preset (SQLite row ids start at 1) //
        applyPreset(presetManager.getPreset(1));
    }

    @Override public void finish() {
        // The transition is set after finish, so every close of this screen, the back key
        // included, uses the same pair of animations.
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override public void onBackPressed() {

        // Goes through finish, so the back key gets the same exit animation as the up button.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reports this screen to analytics before any setup.
        AnalyticsTracker.getInstance(this).sendScreen("EQUALIZER_PAGE");

        // initVariables must run before setupListeners, which depends on the settings, knob
        // settings and audio manager it creates.
        initVariables();
        setupListeners();

        WindowUtils.makeStatusBarTranslucent(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate Equalizer Menu
        optionsMenu = menu;
        // The menu reference is kept before inflating, and the reset item starts hidden until
        // showResetItem shows it.
        getMenuInflater().inflate(R.menu.menu_equalizer, menu);
        hideResetItem();
        return super.onCreateOptionsMenu(menu);
    }

    @Override protected void onDestroy() {
        // The null check covers a destroy that comes before initVariables has created the
        // releaser.
        if (null != resourceReleaser) resourceReleaser.release();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        // Stays true for handled items; other ids defer to the base class.
        boolean result = true;

        switch (item.getItemId()) {

            // Case1: Home  //
            case android.R.id.home:
                finish(); break;
            // Case2: Presets  //
            case R.id.equalizer_action_reset:
                // The reset item opens a preset name dialog, built with a PresetNameListener on
                // this activity, rather than restoring any values here.
                PresetNameDialog presetDialog = new PresetNameDialog(this, new PresetNameListener(this));
                presetDialog.showDialog(); break;
            // Case3: Default  //
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onResume() {
        // The status bar color is set again on every resume, after the base class has run.
        super.onResume();
        // Set Status Bar Color
        WindowUtils.setStatusBarColor2(this);
    }
}
