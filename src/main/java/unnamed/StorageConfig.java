package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on the external storage, made once when the class loads. The callers reach the
 * one instance through several handle names (instance, INSTANCE, paths, settings, config), and
 * several folders go by more than one name:
 * - lyrics (lyricDir, lyricsDir, lyricCacheDir) hold the .lrc files and the artist bios;
 * - covers (coverDir, artistCoverDir, cacheArtist, imageCacheDir) hold track covers and the
 *   "<artist id>.zzzzzz" artist pictures;
 * - album covers ("<album id>.zzzzzz": albumCoverDir, cacheAlbum, artworkDir) lie in the root;
 * - tempDir and tmpDir are the same scratch folder.
 */
public final class StorageConfig {
    public static final StorageConfig instance = new StorageConfig();
    public static final StorageConfig INSTANCE = instance;
    public static final StorageConfig paths = instance;
    public static final StorageConfig settings = instance;
    public static final StorageConfig config = instance;

    public final File root;
    public final String rootPath;
    public final File lyricDir;
    public final File lyricsDir;
    public final File lyricCacheDir;
    public final File textDir;
    public final File momoDir;
    public final File coverDir;
    public final File artistCoverDir;
    public final File cacheArtist;
    public final File imageCacheDir;
    public final File albumCoverDir;
    public final File cacheAlbum;
    public final File artworkDir;
    public final File artDir;
    public final File themeDir;
    public final File themePreviewDir;
    public final File tempDir;
    public final File tmpDir;
    public final File tmpCoverCacheDir;
    public final File logCacheDir;

    private StorageConfig() {
        root = new File(Environment.getExternalStorageDirectory(), "MomoPlayer");
        rootPath = root.getPath();
        lyricDir = lyricsDir = lyricCacheDir = dir("lyric");
        textDir = dir("text");
        momoDir = dir("momo");
        coverDir = artistCoverDir = cacheArtist = imageCacheDir = dir("cover");
        albumCoverDir = cacheAlbum = artworkDir = root;
        artDir = dir("playlist");
        themeDir = dir("theme");
        themePreviewDir = dir("theme" + File.separator + "preview");
        tempDir = tmpDir = dir("tmp");
        tmpCoverCacheDir = dir("tmpcover");
        logCacheDir = dir("log");
        root.mkdirs();
    }

    private File dir(String name) {
        File dir = new File(root, name);
        dir.mkdirs();
        return dir;
    }
}
