package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the timed lines of an .lrc file and maps a playback position to the line being sung.
 */
public final class LyricController {
    public LyricSelectionListener listener;
    public volatile List<LyricEntry> entries = new ArrayList<>();
    public int currentIndex = -1;
    public Context context;
    /**
     * True once a file with at least one timed line has been loaded.
     */
    public boolean enabled;

    /**
     * Reads the file on a worker thread (LyricLoader); the listener gets the lines on the main
     * thread.
     */
    public final void loadLyric(String path) {
        new Thread(new LyricLoader(this, path)).start();
    }

    /**
     * Index of the last line starting at or before the position, or -1 before the first line.
     */
    public final int findIndex(long position) {
        int index = -1;
        for (int i = 0; i < this.entries.size(); i++) {
            if (this.entries.get(i).time > position) {
                break;
            }
            index = i;
        }
        return index;
    }
}
