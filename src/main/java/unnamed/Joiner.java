package unnamed;

import java.util.Iterator;

/**
 * Helper class for easy joining of strings, lists, and other objects.
 */
public final class Joiner {
    private final String separator;

    /**
     * Creates an instance that joins with the given separator.
     */
    private Joiner(String str) {
        this.separator = str;
    }

    /**
     * Creates a joiner that uses the supplied separator.
     */
    public static Joiner withSeparator(String str) {
        return new Joiner(str);
    }

    /**
     * Joins the supplied elements into a string.
     */
    public final String join(Iterable<?> objectIterable) {
        return appendTo(new StringBuilder(), objectIterable).toString();
    }

    /**
     * Appends the supplied elements to the builder.
     */
    public final StringBuilder appendTo(StringBuilder builder, Iterable<?> objectIterable) {
        // An empty iterable appends nothing. The separator goes only between elements, e.g.
        // separator ", " over ["a", 1] gives "a, 1".
        Iterator<?> it = objectIterable.iterator();
        if (it.hasNext()) {
            builder.append(toCharSequence(it.next()));
            while (it.hasNext()) {
                builder.append(separator);
                builder.append(toCharSequence(it.next()));
            }
        }

        return builder;
    }

    final CharSequence toCharSequence(Object part) {
        // CharSequence parts are appended as they are. A null part throws NullPointerException.
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
