package unnamed;

/**
 * Cleans a title or artist for a lyric search: bracketed parts ("(Live)", "[Remix]") and a
 * "feat."/"ft." tail are dropped and runs of spaces become one.
 */
public final class StringNormalizer {
    private StringNormalizer() {
    }

    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        String s = text.replaceAll("\\([^)]*\\)|\\[[^]]*]|\\{[^}]*}", " ");
        s = s.replaceAll("(?i)\\s(feat\\.?|ft\\.|featuring)\\s.*$", " ");
        return s.replaceAll("\\s+", " ").trim();
    }
}
