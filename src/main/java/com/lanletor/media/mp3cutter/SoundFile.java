package com.lanletor.media.mp3cutter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A decoded audio file as the waveform needs it: the sample rate, and one gain value per frame of
 * samples. Read from an MP3 file's frames (MPEG audio layer III): each frame's global gain stands
 * for its loudness, and a cut is written as the original frames it spans, so nothing is re-encoded.
 */
public class SoundFile {
    /** Samples per waveform frame (WaveformView's samplesPerFrame). */
    public static final int SAMPLES_PER_FRAME = 1024;
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[][] RATES = {{11025, 12000, 8000}, {0, 0, 0}, {22050, 24000, 16000}, {44100, 48000, 32000}};

    public int sampleRate;
    public int numFrames;
    public int[] frameGains;
    private String path;
    private int samplesPerMp3Frame;
    private int mp3Frames;
    private long[] mp3Offsets;

    /**
     * Reads the MP3 file's frames; throws when it holds none.
     */
    public static SoundFile create(String path) throws IOException {
        SoundFile sound = new SoundFile();
        sound.path = path;
        RandomAccessFile in = new RandomAccessFile(path, "r");
        try {
            long length = in.length();
            byte[] head = new byte[40];
            long pos = 0;
            in.readFully(head, 0, 10);
            if (head[0] == 'I' && head[1] == 'D' && head[2] == '3') {
                // an ID3v2 tag first: its size is syncsafe (7 bits a byte)
                pos = 10 + ((head[6] & 0x7f) << 21 | (head[7] & 0x7f) << 14 | (head[8] & 0x7f) << 7 | (head[9] & 0x7f));
            }
            long[] offsets = new long[1024];
            int[] gains = new int[1024];
            int count = 0;
            while (pos + 40 <= length) {
                in.seek(pos);
                in.readFully(head);
                int version = (head[1] >> 3) & 3, rateIndex = (head[2] >> 2) & 3, bitrateIndex = (head[2] >> 4) & 15;
                if ((head[0] & 0xff) != 0xff || (head[1] & 0xe0) != 0xe0 || ((head[1] >> 1) & 3) != 1 || version == 1
                        || rateIndex == 3 || bitrateIndex == 0 || bitrateIndex == 15) {
                    pos++; // not a layer III frame header: look further
                    continue;
                }
                int rate = RATES[version][rateIndex];
                boolean v1 = version == 3, mono = ((head[3] >> 6) & 3) == 3;
                int bitrate = (v1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
                int size = (v1 ? 144 : 72) * bitrate / rate + ((head[2] >> 1) & 1);
                // the side information after the header (and its CRC) holds the first granule's global gain
                int side = ((head[1] & 1) == 0 ? 6 : 4) * 8;
                int gainBit = side + (v1 ? (mono ? 39 : 41) : (mono ? 30 : 31));
                int gain = ((head[gainBit / 8] & 0xff) << 8 | (head[gainBit / 8 + 1] & 0xff)) >> (8 - gainBit % 8) & 0xff;
                if (count == offsets.length) {
                    offsets = java.util.Arrays.copyOf(offsets, count * 2);
                    gains = java.util.Arrays.copyOf(gains, count * 2);
                }
                offsets[count] = pos;
                gains[count++] = gain;
                sound.sampleRate = rate;
                sound.samplesPerMp3Frame = v1 ? 1152 : 576;
                pos += size;
            }
            if (count == 0) {
                throw new IOException("No MP3 frames in " + path);
            }
            sound.mp3Frames = count;
            sound.mp3Offsets = java.util.Arrays.copyOf(offsets, count + 1);
            sound.mp3Offsets[count] = Math.min(pos, length);
            // one gain per SAMPLES_PER_FRAME samples, from the MP3 frame those samples lie in
            sound.numFrames = (int) ((long) count * sound.samplesPerMp3Frame / SAMPLES_PER_FRAME);
            sound.frameGains = new int[sound.numFrames];
            for (int i = 0; i < sound.numFrames; i++) {
                sound.frameGains[i] = gains[(int) ((long) i * SAMPLES_PER_FRAME / sound.samplesPerMp3Frame)];
            }
            return sound;
        } finally {
            in.close();
        }
    }

    /**
     * Writes the MP3 frames that hold the given waveform frames to out.
     */
    public void writeFile(File out, int startFrame, int frameCount) throws IOException {
        int first = (int) ((long) startFrame * SAMPLES_PER_FRAME / samplesPerMp3Frame);
        int last = (int) Math.min(mp3Frames, ((long) (startFrame + frameCount) * SAMPLES_PER_FRAME + samplesPerMp3Frame - 1) / samplesPerMp3Frame);
        RandomAccessFile in = new RandomAccessFile(path, "r");
        FileOutputStream os;
        try {
            os = new FileOutputStream(out);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            in.seek(mp3Offsets[first]);
            long left = mp3Offsets[Math.max(first, last)] - mp3Offsets[first];
            while (left > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n < 0) {
                    break;
                }
                os.write(buffer, 0, n);
                left -= n;
            }
        } finally {
            in.close();
            os.close();
        }
    }
}
