package com.lanletor.media;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowVisualizer;

/**
 * The host's audio capture: every Visualizer hears a playing tone (a sine wave of four periods per capture, its
 * spectrum one strong bin) and reports the capture sizes (1024 by default) and rate a device reports, which Robolectric leaves out.
 */
@Implements(Visualizer.class)
public class PlayingVisualizer extends ShadowVisualizer {
    @RealObject
    Visualizer visualizer;
    private static final java.util.List<PlayingVisualizer> made = new java.util.concurrent.CopyOnWriteArrayList<>();

    public PlayingVisualizer() {
        made.add(this);
        native_setCaptureSize(1024); // a device's default capture size
        setSource(new VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                for (int i = 0; i < waveform.length; i++) {
                    waveform[i] = (byte) (128 + 100 * Math.sin(8 * Math.PI * i / waveform.length));
                }
                return Visualizer.SUCCESS;
            }

            @Override
            public int getFft(byte[] fft) {
                java.util.Arrays.fill(fft, (byte) 0);
                fft[8] = 100;
                return Visualizer.SUCCESS;
            }
        });
    }

    /** A capture arrives at every listening visualizer, as the device's periodic capture does. */
    public static void captureAll() {
        for (PlayingVisualizer v : made) {
            if (v.visualizer.getEnabled()) {
                v.triggerDataCapture();
            }
        }
    }

    @Implementation
    @Override
    protected void native_release() {
        made.remove(this);
        super.native_release();
    }

    @Implementation
    protected static int[] getCaptureSizeRange() {
        return new int[]{128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }
}
