package com.lanletor.media;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * The host's equalizer: the device's audio effect as the app expects one, seven bands centred on 50 Hz .. 12.5 kHz.
 * Robolectric's own shadow knows only the number of bands (five) and answers no band lookup by frequency.
 */
@Implements(Equalizer.class)
public class SevenBandEqualizer extends ShadowEqualizer {
    static final int[] CENTRES_MHZ = {50000, 130000, 320000, 800000, 2000000, 5000000, 12500000};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
        ByteBuffer p = param.duplicate().order(ByteOrder.nativeOrder());
        if (p.limit() == 4 && p.getInt(0) == Equalizer.PARAM_NUM_BANDS) {
            return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray((short) CENTRES_MHZ.length)));
        }
        if (p.limit() == 8 && p.getInt(0) == Equalizer.PARAM_GET_BAND) {
            // the band whose range (split halfway, on a log scale, between neighbouring centres) holds the frequency
            double f = Math.log(p.getInt(4));
            short band = 0;
            while (band < CENTRES_MHZ.length - 1
                    && f > (Math.log(CENTRES_MHZ[band]) + Math.log(CENTRES_MHZ[band + 1])) / 2) {
                band++;
            }
            return Optional.of(ByteBuffer.wrap(AudioEffect.shortToByteArray(band)));
        }
        return super.getDefaultParameter(param);
    }
}
