/*
 * Orders lyric entries by ascending time.
 */
package unnamed;

import java.util.Comparator;

final class LyricItemComparator implements Comparator {
  LyricItemComparator(LyricLoader loader) {
    super();
  }

  @Override
  public final int compare(Object first, Object second) {
    LyricEntry firstEntry = ((LyricEntry)first);
    LyricEntry secondEntry = ((LyricEntry)second);
    // Branches instead of subtracting, because a long difference cast to int could change sign.
    int result = firstEntry.time > secondEntry.time ? 1 : (firstEntry.time < secondEntry.time ? -1 : 0);
    return result;
  }
}
