/*
 * Builds small MP3 files for the tests. write streams copies of one fixed silent frame to a
 * temporary file outside the target folder, tags it with mp3agic's ID3v2.4 tag, and saves it under
 * a name made from the title. cover rewrites an existing file's tag with a one-colour PNG, and
 * sample puts three songs into one folder.
 */
package com.lanletor.media;

import com.mpatric.mp3agic.ID3v24Tag;
import com.mpatric.mp3agic.Mp3File;

import java.io.File;
import java.io.FileOutputStream;

/** Writes tiny tagged MP3 files: silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz) with an ID3v2.4 tag. */
public final class TestMusic {
    private static final int FRAME_BYTES = 417; // 144 * 128000 / 44100

    private TestMusic() {
    }

    public static File write(File dir, String title, String artist, String album, String year, String genre,
                             int seconds) throws Exception {
        dir.mkdirs();
        // The untagged file goes in dir's parent rather than dir, so only the tagged result ever
        // sits in the music folder.
        File raw = File.createTempFile("raw", ".mp3", dir.getParentFile());
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x00;
        try (FileOutputStream out = new FileOutputStream(raw)) {
            // A Layer III frame holds 1152 samples, so 44100/1152 frames make a second, and the
            // integer division rounds down: 3 s gives 132300/1152 = 114 frames, about 2.98 s.
            for (int i = 0; i < seconds * 44100 / 1152; i++) {
                out.write(frame);
            }
        }
        Mp3File mp3 = new Mp3File(raw);
        ID3v24Tag tag = new ID3v24Tag();
        tag.setTitle(title);
        tag.setArtist(artist);
        tag.setAlbum(album);
        tag.setYear(year);
        tag.setGenreDescription(genre);
        mp3.setId3v2Tag(tag);
        // Each run of characters other than ASCII letters and digits becomes one underscore, so
        // "Morning Light" gives "Morning_Light.mp3" while "NightDrive" stays as it is.
        File file = new File(dir, title.replaceAll("[^A-Za-z0-9]+", "_") + ".mp3");
        mp3.save(file.getAbsolutePath());
        raw.delete();
        return file;
    }

    /** The file's tag gets an 8x8 picture of one colour as its cover (needs native graphics). */
    public static void cover(File file, int color) throws Exception {
        Mp3File mp3 = new Mp3File(file);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        mp3.getId3v2Tag().setAlbumImage(png.toByteArray(), "image/png");
        // The tagged copy is saved in the grandparent folder first and is then renamed over the
        // original.
        File tagged = new File(file.getParentFile().getParentFile(), file.getName());
        mp3.save(tagged.getPath());
        tagged.renameTo(file);
    }

    /** Three songs by two artists on two albums. */
    public static File sample(File dir) throws Exception {
        write(dir, "Morning Light", "Ana Torres", "First Album", "2015", "Pop", 3);
        write(dir, "Night Drive", "Ana Torres", "First Album", "2015", "Pop", 4);
        write(dir, "Blue River", "The Lanterns", "Second Album", "2018", "Rock", 5);
        return dir;
    }
}
