/*
 * Reports whether the platform file separator is a backslash, reading it once at class load.
 */
package unnamed;

import java.io.File;

public final class PathSeparator {
    private static final char SEPARATOR_CHAR;

    static {
        Character.toString('.');
        SEPARATOR_CHAR = File.separatorChar;
    }

    public static boolean isWindowsSeparator() {
        return SEPARATOR_CHAR == '\\';
    }
}
