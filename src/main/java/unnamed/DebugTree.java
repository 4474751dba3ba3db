/*
 * Sends each info or error message to every tree in Logger2.trees, reading the array again on each
 * call. Its own logLine throws, but these overrides never reach it. With an empty array, nothing
 * is logged.
 */
package unnamed;

final class DebugTree extends LogTreeBase {
    @Override
    protected final void logLine(int priority, String tag, String message) {
        throw new AssertionError("Missing override for log method.");
    }

    @Override
    public final void logInfo(String message, Object... args) {
        final LogTreeBase[] treeArr = Logger2.trees;
        for (LogTreeBase tree : treeArr) {
            tree.logInfo(message, args);
        }
    }

    @Override
    public final void logError(String message, Object... args) {
        final LogTreeBase[] treeArr = Logger2.trees;
        for (LogTreeBase tree : treeArr) {
            tree.logError(message, args);
        }
    }

}
