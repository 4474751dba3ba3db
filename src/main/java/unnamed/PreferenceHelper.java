package unnamed;

/**
 * Precondition check: a false argument condition is a programming error.
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
