/*
 * Contract shared by lyric sources: given a file name, title and artist, return a saved lyric
 * path.
 */
package unnamed;

public interface LyricProvider {
    String fetchLyric(String fileName, String title, String artist);
}
