/*
 * Decides whether a file or directory belongs in a scan. Empty or unreadable directories are
 * always rejected. When allowOutside is set and the filter is unrestricted, anything else passes.
 * Otherwise the file must be the scan directory or lie beneath it.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class ScanDirectoryFilter {
    File directory;
    private boolean restricted;

    public ScanDirectoryFilter(File directory, boolean restricted) {

        this.directory = directory;
        this.restricted = restricted;
    }

    public final boolean accepts(File file, boolean allowOutside) throws IOException {
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            // listFiles returns null for an unreadable directory, so that case is rejected along
            // with empty ones.
            if (files == null || files.length == 0) {
                Log.i("SDScanner", (new StringBuilder("Scan of empty directory ")).append(file.getCanonicalPath()).append(" skipped to avoid bug.").toString());
                return false;
            }
        }
        // The MediaStore pass calls with allowOutside true, so an unrestricted filter accepts
        // files anywhere; the directory walk passes false and stays inside the directory.
        if (!restricted && allowOutside) {
            return true;
        }
        // File.equals compares path strings, so callers pass canonical files to match the
        // directory reliably.
        for (; file != null; file = file.getParentFile()) {
            if (file.equals(directory)) {
                return true;
            }
        }

        // Only rejections from the directory walk, where allowOutside is false, are logged.
        if (!allowOutside)
            Log.i("SDScanner", (new StringBuilder("File ")).append(file == null ? null : file.getCanonicalPath()).append(" outside of scan directory skipped.").toString());
        return false;
    }
}
