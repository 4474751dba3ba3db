package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an .lrc file into timed lines and maps a playback position to the line being sung.
 */
public final class LyricController {
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");

    public LyricSelectionListener listener;
    public List<LyricEntry> entries = new ArrayList<>();
    public int currentIndex = -1;
    public Context context;
    /**
     * True once a file with at least one timed line has been loaded.
     */
    public boolean enabled;

    /**
     * A line may carry several time tags ("[00:12.00][01:30.50]text"); each gives one entry.
     * Tags without a time ([ar:], [ti:] ...) are skipped.
     */
    public final void loadLyric(String path) {
        List<LyricEntry> lines = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path)), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher matcher = TIME_TAG.matcher(line);
                    List<Long> times = new ArrayList<>();
                    int end = 0;
                    while (matcher.find() && matcher.start() == end) {
                        long millis = Long.parseLong(matcher.group(1)) * 60000L + Long.parseLong(matcher.group(2)) * 1000L;
                        String fraction = matcher.group(3);
                        if (fraction != null) {
                            // "5" is 500 ms, "50" is 500 ms, "500" is 500 ms.
                            millis += Long.parseLong((fraction + "00").substring(0, 3));
                        }
                        times.add(millis);
                        end = matcher.end();
                    }
                    for (long time : times) {
                        lines.add(new LyricEntry(context, time, line.substring(end).trim()));
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(lines, new Comparator<LyricEntry>() {
            @Override
            public int compare(LyricEntry a, LyricEntry b) {
                return a.time < b.time ? -1 : (a.time == b.time ? 0 : 1);
            }
        });
        this.entries = lines;
        this.currentIndex = -1;
        this.enabled = !lines.isEmpty();
        if (this.listener != null) {
            this.listener.onItemsChanged(lines, 0);
        }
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
