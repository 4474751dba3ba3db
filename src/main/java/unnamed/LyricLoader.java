/*
 * Background job that reads an .lrc file line by line as UTF-8, turns each leading time tag into a
 * LyricEntry, and sorts the entries with LyricItemComparator. It then sets the host controller's
 * fields and posts LyricSelectRunnable to the main looper. The host's entries, currentIndex and
 * enabled fields are written from this worker thread. A read or parse error is printed, and the
 * lines gathered up to that point are still published.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses one .lrc file for its LyricController (host), sorted by time, then hands the lines to
 * the host's listener on the main thread (LyricSelectRunnable).
 */
final class LyricLoader implements Runnable {
    /**
     * Groups are minutes, seconds and an optional fraction after '.' or ':'; for example,
     * [01:30.50] yields 01, 30 and 50.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?\\]");
    final LyricController host;
    private String path;

    LyricLoader(LyricController host, String path) {
        this.host = host;
        this.path = path;
    }

    /**
     * A line may carry several time tags ("[00:12.00][01:30.50]text"); each gives one entry.
     * Tags without a time ([ar:], [ti:] ...) are skipped.
     */
    @Override
    public final void run() {
        List<LyricEntry> lines = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path)), "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher matcher = TIME_TAG.matcher(line);
                    List<Long> times = new ArrayList<>();
                    int end = 0;
                    // Tags must follow one another from the start of the line; the first gap or
                    // text ends the loop, so a bracketed time inside the text is not read as a
                    // tag.
                    while (matcher.find() && matcher.start() == end) {
                        // Example: [01:30.50] gives 1*60000 + 30*1000 + 500 = 90500 ms.
                        long millis = Long.parseLong(matcher.group(1)) * 60000L + Long.parseLong(matcher.group(2)) * 1000L;
                        String fraction = matcher.group(3);
                        if (fraction != null) {
                            // "5", "50" and "500" all mean 500 ms.
                            millis += Long.parseLong((fraction + "00").substring(0, 3));
                        }
                        times.add(millis);
                        end = matcher.end();
                    }
                    for (long time : times) {
                        // The text is what follows the last leading tag; a line without a tag adds
                        // nothing, because times is empty.
                        lines.add(new LyricEntry(host.context, time, line.substring(end).trim()));
                    }
                }
            } finally {
                // Closed even when parsing throws, for example when a tag's digits are too long
                // for parseLong.
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(lines, new LyricItemComparator(this));
        // Reset to -1, the before-first-line value of findIndex, since an index into the old list
        // does not apply to the new one.
        host.currentIndex = -1;
        host.entries = lines;
        host.enabled = !lines.isEmpty();
        // A Handler on the main looper moves the listener callback onto the UI thread.
        new Handler(Looper.getMainLooper()).post(new LyricSelectRunnable(this));
    }
}
