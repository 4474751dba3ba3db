package com.lanletor.media.mp3cutter;

/**
 * A decoded audio file as the waveform needs it: the sample rate, and one gain value per frame of
 * samples.
 */
public class SoundFile {
    public int sampleRate;
    public int numFrames;
    public int[] frameGains;
}
