package unnamed;

/**
 * Precondition check: a false state is a programming error.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
