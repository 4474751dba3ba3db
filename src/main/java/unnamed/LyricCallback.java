/*
 * Receives the lyric file path, which is empty when no lyric was found.
 */
package unnamed;

public interface LyricCallback {
    void onLyricFetched(String lyricPath);
}
