package unnamed;

/** One Baidu lyric search reply, handed to the SAX handler that reads it. */
final class BaiduSearchResult {
}
