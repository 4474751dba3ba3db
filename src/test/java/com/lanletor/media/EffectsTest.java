package com.lanletor.media;

import android.app.Activity;
import android.content.Intent;


import android.media.audiofx.Equalizer;
import android.os.SystemClock;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.lanletor.media.activities.MainActivity;
import com.lanletor.media.core.equalizer.EqualizerActivity;
import com.lanletor.media.widgets.vs.VisualizerView;
import com.lanletor.media.visualizer.VisualizerActivity;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.EqualizerSettings;
import unnamed.PlaybackService;
import unnamed.PresetStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SevenBandEqualizer.class)
public class EffectsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The app's process ends with the test. */
    @After
    public void end() throws Exception {
        PlayingApp.end();
        surfaces.clear();
    }

    /** The Equalizer the app holds, checked to be the one made for the playing track's player. */
    static Equalizer liveEqualizer() {
        EqualizerSettings settings = EqualizerSettings.getInstance(AppHost.context());
        assertSame(PlaybackService.getMediaPlayer(), settings.mediaPlayer);
        return settings.equalizer;
    }

    /** A finger put down and lifted at (x, y) on the view. */
    static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void equalizerBandsAndToggleApplyToThePlayingTrack() throws Exception {
        Activity main = PlayingApp.startPlaying(tmp, "Night Drive");
        EqualizerActivity eq = (EqualizerActivity) PlayingApp.drawer(main, R.id.navmenu_equalizer);
        eq.equalizerSwitcher.performClick();
        touch(eq.eqBand50hz, 1, 0); // the 50 Hz slider pushed to the top
        assertEquals("+15 dB", eq.eqBand50hzGainText.getText().toString());
        assertTrue(liveEqualizer().getEnabled());
        assertEquals(1500, liveEqualizer().getBandLevel((short) 0));

        // the next track gets a new player: prepareTrack gives it the stored settings
        eq.onBackPressed();
        main = AppHost.follow();
        AppHost.click(main, "Blue River");
        PlayingApp.run(main);
        assertEquals("Blue River", PlaybackService.getCurrentTrack().title);
        assertTrue(liveEqualizer().getEnabled());
        assertEquals(1500, liveEqualizer().getBandLevel((short) 0));
    }

    /** Taps the row or button showing this text in the dialog on screen. */
    static void tapInDialog(String text) throws Exception {
        View v = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.idle();
    }

    @Test
    public void presetsChosenSavedUnderANameAndDeleted() throws Exception {
        Activity main = PlayingApp.startPlaying(tmp, "Night Drive");
        EqualizerActivity eq = (EqualizerActivity) PlayingApp.drawer(main, R.id.navmenu_equalizer);
        eq.mPresetLabel.performClick();
        AppHost.idle();
        tapInDialog("Rave"); // 6, 4, 0, -2, 1, 4, 6
        assertEquals("Rave", eq.mPresetLabel.getText().toString());
        assertEquals("+6 dB", eq.eqBand50hzGainText.getText().toString());
        assertEquals("-2 dB", eq.eqBand800hzGainText.getText().toString());
        assertEquals(-200, liveEqualizer().getBandLevel((short) 3));

        // a changed band shows the menu's save item; an empty name is refused, a new one saved
        touch(eq.eqBand5khz, 1, 0);
        MenuItem save = eq.mToolbar.getMenu().findItem(R.id.equalizer_action_reset);
        assertTrue(save.isVisible());
        eq.mToolbar.getMenu().performIdentifierAction(R.id.equalizer_action_reset, 0);
        AppHost.idle();
        Dialog naming = ShadowDialog.getLatestDialog();
        tapInDialog("Save");
        assertTrue(naming.isShowing());
        EditText name = naming.findViewById(R.id.name_input);
        name.setText("Rave"); // taken: refused with a message
        tapInDialog("Save");
        assertTrue(naming.isShowing());
        assertEquals("A preset with this name exists", ShadowToast.getTextOfLatestToast());
        name.setText("Mine");
        tapInDialog("Save");
        assertFalse(naming.isShowing());
        assertEquals("Mine", eq.mPresetLabel.getText().toString());
        assertFalse(save.isVisible());

        // the custom preset is listed with its delete button; deleting drops it from the list and the store
        eq.mPresetLabel.performClick();
        AppHost.idle();
        View row = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mine");
        View delete = ((View) row.getParent()).findViewById(R.id.btn_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AppHost.idle();
        assertNull(AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Mine"));
        assertFalse(PresetStore.getInstance(eq).presetNameExists("Mine"));
        assertEquals("Bass", eq.mPresetLabel.getText().toString()); // no Flat preset: the first one
    }

    /** A finger put on the knob's centre and moved round to the angle (clockwise from 12 o'clock), then lifted. */
    static void turn(View knob, double degrees) {
        float cx = knob.getWidth() / 2f, cy = knob.getHeight() / 2f, r = Math.min(cx, cy);
        float x = cx + (float) (r * Math.sin(Math.toRadians(degrees)));
        float y = cy - (float) (r * Math.cos(Math.toRadians(degrees)));
        long t = SystemClock.uptimeMillis();
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx, cy, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void knobsTurnBassBoostBalanceAndVolume() throws Exception {
        Activity main = PlayingApp.startPlaying(tmp, "Night Drive");
        EqualizerActivity eq = (EqualizerActivity) PlayingApp.drawer(main, R.id.navmenu_equalizer);
        View bass = eq.mLayoutKnob.getChildAt(0), balance = eq.mLayoutKnob.getChildAt(1), volume = eq.mLayoutKnob.getChildAt(2);
        BassBoost boost = EqualizerSettings.getInstance(eq).bassBoost;
        turn(bass, 90); // while off, turning does nothing
        assertEquals(0, boost.getRoundedStrength());
        touch(bass, bass.getWidth() / 2f, bass.getHeight() / 2f); // a tap turns bass boost on
        turn(bass, 90); // 80 %
        assertTrue(boost.getEnabled());
        assertEquals(800, boost.getRoundedStrength());

        turn(balance, 120); // 90 % (far right): the left channel lowered to 3 of 15
        ShadowMediaPlayer player = shadowOf(PlaybackService.getMediaPlayer());
        assertEquals(0.2f, player.getLeftVolume(), 0.001f);
        assertEquals(1f, player.getRightVolume(), 0.001f);

        turn(volume, 0); // half way
        assertEquals(7, ((AudioManager) eq.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theBalanceSetsBothChannelsAndHoldsForTheNextSongs() throws Exception {
        Activity main = PlayingApp.startPlaying(tmp, "Morning Light");
        assertEquals(1f, shadowOf(PlaybackService.getMediaPlayer()).getLeftVolume(), 0.001f); // faded in to full
        EqualizerActivity eq = (EqualizerActivity) PlayingApp.drawer(main, R.id.navmenu_equalizer);
        View balance = eq.mLayoutKnob.getChildAt(1);
        turn(balance, 120); // far right
        turn(balance, -120); // far left: the right channel lowered to 3 of 15, the left full
        ShadowMediaPlayer player = shadowOf(PlaybackService.getMediaPlayer());
        assertEquals(1f, player.getLeftVolume(), 0.001f);
        assertEquals(0.2f, player.getRightVolume(), 0.001f);

        eq.onBackPressed();
        main = AppHost.follow();
        main.findViewById(R.id.skip_previous).performClick(); // the mini player's next
        PlayingApp.run(main);
        AppHost.idle();
        assertEquals("Night Drive", PlaybackService.getCurrentTrack().title);
        player = shadowOf(PlaybackService.getMediaPlayer());
        assertEquals(1f, player.getLeftVolume(), 0.001f);
        assertEquals(0.2f, player.getRightVolume(), 0.001f);
    }

    static final java.util.Set<SurfaceView> surfaces = new java.util.HashSet<>();

    /**
     * What the system does for the surfaces of the screen: a shown SurfaceView gets its surface (surfaceCreated),
     * a removed one loses it (surfaceDestroyed). Returns the frame the layout's surface shows after a few frames.
     */
    static Bitmap screen(ViewGroup layout) throws Exception {
        for (SurfaceView gone : new java.util.ArrayList<>(surfaces)) {
            if (gone.getParent() == null) {
                for (SurfaceHolder.Callback cb : shadowOf(gone).getFakeSurfaceHolder().getCallbacks()) {
                    cb.surfaceDestroyed(gone.getHolder());
                }
                surfaces.remove(gone);
            }
        }
        AppHost.idle(); // laid out first
        SurfaceView v = (SurfaceView) layout.getChildAt(0);
        if (surfaces.add(v)) {
            for (SurfaceHolder.Callback cb : shadowOf(v).getFakeSurfaceHolder().getCallbacks()) {
                cb.surfaceCreated(v.getHolder());
            }
        }
        Thread.sleep(200);
        return ((ShownSurfaceView) Shadow.extract(v)).frame();
    }

    static int count(Bitmap bmp, int colour) {
        int n = 0;
        for (int x = 0; x < bmp.getWidth(); x++) {
            for (int y = 0; y < bmp.getHeight(); y++) {
                n += bmp.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {PlayingVisualizer.class, ShownSurfaceView.class})
    public void visualizerDrawsThePlayingAudioInTheChosenColourAndMode() throws Exception {
        Activity main = PlayingApp.startPlaying(tmp, "Night Drive");
        VisualizerActivity vis = (VisualizerActivity) PlayingApp.drawer(main, R.id.navmenu_visualizer);
        int blue = 0xFF2196F3, pink = 0xFFFF4081;
        Bitmap shown = screen(vis.mVisualizerLayout); // Waves: the waveform as a line
        assertTrue(count(shown, blue) > 100);
        assertEquals(0, count(shown, pink));

        vis.mWaveColorCheckbox.performClick();
        shown = screen(vis.mVisualizerLayout);
        assertTrue(count(shown, pink) > 100);
        assertEquals(0, count(shown, blue));

        vis.mSpinner.setSelection(1); // Rain: the spectrum as bars, one strong bin (the fourth bar)
        shown = screen(vis.mVisualizerLayout);
        float bar = shown.getWidth() / 64f;
        assertEquals(pink, shown.getPixel((int) (3.5 * bar), shown.getHeight() / 2));
        assertEquals(0, count(Bitmap.createBitmap(shown, (int) (5 * bar), 0, (int) (50 * bar), shown.getHeight()), pink));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PlayingVisualizer.class)
    public void defaultSkinShowsThePlayingSpectrum() throws Exception {
        MainActivity main = (MainActivity) PlayingApp.startPlaying(tmp, "Night Drive");
        MainActivity.getHeaderView(main).performClick(); // the drawer's now-playing header opens the player
        Activity player = AppHost.follow();
        VisualizerView bars = player.findViewById(R.id.visualizerView);
        PlayingVisualizer.captureAll();
        AppHost.idle();
        Bitmap shown = Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888);
        bars.draw(new Canvas(shown));
        float bar = shown.getWidth() / 32f; // one strong bin: the fourth bar stands, the others don't
        assertEquals(0x88FFFFFF, shown.getPixel((int) (3.5 * bar), shown.getHeight() / 2));
        assertEquals(0, shown.getPixel((int) (10.5 * bar), shown.getHeight() / 2));
    }
}
