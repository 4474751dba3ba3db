/*
 * Keeps equalizer and bass boost state: slider positions and switches live in a private
 * preferences file, and the apply methods copy them onto the Android Equalizer and BassBoost
 * objects once those fields are set. Slider progress runs from 0 to 30, with 15 as flat, and turns
 * into millibels as (progress - 15) * 100, so 0 gives -1500 and 30 gives 1500. One instance is
 * shared through getInstance and holds the PresetStore singleton. release frees both effects and
 * nulls them, so applyEqualizer and applyBassBoost then skip them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;

public final class EqualizerSettings {
    /**
     * Created on the first getInstance call and reused afterwards; later context arguments are
     * ignored.
     */
    private static EqualizerSettings instance;
    public BassBoost bassBoost = null;
    /**
     * Band frequencies in milliHertz, as Equalizer.getBand expects; index i pairs with the
     * preference key equalizer_progress followed by i, e.g. index 4 is 2000000 mHz, or 2 kHz.
     */
    private int[] bandFrequencies = new int[]{50000, 130000, 320000, 800000, 2000000, 5000000, 9000000};
    public Context context;
    /**
     * One editor is kept for the object's lifetime, and every setter writes through it.
     */
    public SharedPreferences.Editor editor;
    public Equalizer equalizer = null;
    public MediaPlayer mediaPlayer = null;
    public int[] presetIcons = new int[]{R.drawable.preset_bass, R.drawable.preset_hiphop, R.drawable.preset_pop, R.drawable.preset_rock, R.drawable.preset_jazz, R.drawable.preset_classical, R.drawable.preset_metal, R.drawable.preset_vocal, R.drawable.preset_live, R.drawable.preset_movie, R.drawable.preset_speed, R.drawable.preset_natural, R.drawable.preset_cinema, R.drawable.preset_rave, R.drawable.preset_soft, R.drawable.preset_electric};
    public SharedPreferences preferences;
    public PresetStore presetStore;

    private EqualizerSettings(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("EQ_SETTINGS", 0);
        this.editor = this.preferences.edit();
        this.presetStore = PresetStore.getInstance(context);
    }

    public static EqualizerSettings getInstance(Context context) {
        if (instance == null) {
            instance = new EqualizerSettings(context);
        }
        return instance;
    }

    public final void release() {
        if (this.equalizer != null) {
            this.equalizer.release();
            this.equalizer = null;
        }
        if (this.bassBoost != null) {
            this.bassBoost.release();
            this.bassBoost = null;
        }
    }

    /**
     * The seek listener sets this to the custom-preset label whenever a band moves.
     */
    public final void setPresetName(String str) {
        this.editor.putString("eq_preset", str).apply();
    }

    /**
     * Keys are equalizer_progress plus the band index, the same keys applyEqualizer reads in its
     * loop.
     */
    public final void setBand0Progress(int i) {
        this.editor.putInt("equalizer_progress" + "0", i);
        EditorCompat.applyEdit(this.editor);
    }

    public final void setBand1Progress(int i) {
        this.editor.putInt("equalizer_progress" + "1", i);
        EditorCompat.applyEdit(this.editor);
    }

    public final void setBand2Progress(int i) {
        this.editor.putInt("equalizer_progress" + "2", i);
        EditorCompat.applyEdit(this.editor);
    }

    public final void setBand3Progress(int i) {
        this.editor.putInt("equalizer_progress" + "3", i);
        EditorCompat.applyEdit(this.editor);
    }

    public final void setBand4Progress(int i) {
        this.editor.putInt("equalizer_progress" + "4", i);
        EditorCompat.applyEdit(this.editor);
    }

    public final void setBand5Progress(int i) {
        this.editor.putInt("equalizer_progress" + "5", i);
        EditorCompat.applyEdit(this.editor);
    }

    public final void setBand6Progress(int i) {
        this.editor.putInt("equalizer_progress" + "6", i);
        EditorCompat.applyEdit(this.editor);
    }

    /**
     * An unset band reads as 15, the flat midpoint of the 0 to 30 range.
     */
    public final int getBand0Progress() {
        return this.preferences.getInt("equalizer_progress" + "0", 15);
    }

    public final int getBand1Progress() {
        return this.preferences.getInt("equalizer_progress" + "1", 15);
    }

    public final int getBand2Progress() {
        return this.preferences.getInt("equalizer_progress" + "2", 15);
    }

    public final int getBand3Progress() {
        return this.preferences.getInt("equalizer_progress" + "3", 15);
    }

    public final int getBand4Progress() {
        return this.preferences.getInt("equalizer_progress" + "4", 15);
    }

    public final int getBand5Progress() {
        return this.preferences.getInt("equalizer_progress" + "5", 15);
    }

    public final int getBand6Progress() {
        return this.preferences.getInt("equalizer_progress" + "6", 15);
    }

    public final boolean isBassBoostEnabled() {
        return this.preferences.getBoolean("bboost_enable", false);
    }

    /**
     * Returns the seven stored positions scaled for the chart; with nothing stored, each entry is
     * 15 * 100 / 30 = 50.
     */
    public final float[] getBandLevels() {
        return scaleLevels(new float[]{getBand0Progress(), getBand1Progress(), getBand2Progress(), getBand3Progress(), getBand4Progress(), getBand5Progress(), getBand6Progress()});
    }

    // Maps progress values (0..30) to a 0..100 scale for the chart
    public static float[] scaleLevels(float[] fArr) {
        // Scales the array in place and returns that same array; it reads exactly seven entries,
        // so a shorter array throws. Example: 30 becomes 100 and 6 becomes 20.
        for (int i = 0; i < 7; i++) {
            fArr[i] = (fArr[i] * 100.0f) / 30.0f;
        }
        return fArr;
    }

    /**
     * Sets the band that contains frequency i (mHz) from progress i2: 15 gives 0 mB, below 15
     * gives -(15 - i2) * 100, and above it (i2 - 15) * 100; e.g. 9 gives -600 mB and 22 gives 700
     * mB.
     */
    public final void applyBandLevel(int i, int i2) {
        // If the equalizer is null or rejects the call, the exception is swallowed and the band
        // keeps its level.
        try {
            short band = this.equalizer.getBand(i);
            if (i2 == 15) {
                this.equalizer.setBandLevel(band, (short) 0);
            } else if (i2 < 15) {
                // Progress 0 has its own branch but gives the same -1500 mB as the general
                // formula.
                if (i2 == 0) {
                    this.equalizer.setBandLevel(band, (short) -1500);
                } else {
                    this.equalizer.setBandLevel(band, (short) (-((15 - i2) * 100)));
                }
            } else {
                this.equalizer.setBandLevel(band, (short) ((i2 - 15) * 100));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the switch and strength from preferences on each call; strength defaults to 0 and is
     * cast to short. Nothing happens until bassBoost is assigned.
     */
    public final void applyBassBoost() {
        try {
            if (this.bassBoost != null) {
                this.bassBoost.setEnabled(this.preferences.getBoolean("bboost_enable", false));
                this.bassBoost.setStrength((short) this.preferences.getInt("bboost_progress", 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-applies the saved switch and all seven band positions, each through progressToLevel and
     * then times 100 for millibels; e.g. stored 27 gives 12, so 1200 mB.
     */
    public final void applyEqualizer() {
        try {
            if (this.equalizer != null) {
                this.equalizer.setEnabled(this.preferences.getBoolean("equalizer_enable", false));
                for (int i = 0; i < 7; i++) {
                    int progressToLevel = progressToLevel(this.preferences.getInt("equalizer_progress" + String.valueOf(i), 15));
                    this.equalizer.setBandLevel(this.equalizer.getBand(this.bandFrequencies[i]), (short) (progressToLevel * 100));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here releases both effects, bass boost included, so later apply calls skip
            // them until new ones are assigned.
            release();
        }
    }

    // Converts a progress value (0..30, centre 15) to a level in the range -15..15
    public static int progressToLevel(int i) {
        // Worked values: 0 gives -15, 9 gives -6, 15 gives 0 and 30 gives 15; a negative input
        // falls through to 0.
        if (i == 0) {
            return -15;
        }
        if (i > 0 && i < 15) {
            return -(15 - i);
        }
        if (i != 15 && i > 15) {
            return i - 15;
        }
        return 0;
    }
}
