/*
 * Static logging entry point that hands every message to a DebugTree, which forwards it to each
 * tree in the trees array.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class Logger2 {
    private static final LogTreeBase[] noTrees;
    private static final List<LogTreeBase> treeList = new ArrayList<>();
    /**
     * Starts as the shared empty array, so nothing is logged until another array is assigned. It
     * is volatile so that every thread sees a replaced array.
     */
    static volatile LogTreeBase trees[];
    private static final LogTreeBase rootTree;

    static {
        noTrees = new LogTreeBase[0];
        Logger2.trees = Logger2.noTrees;
        rootTree = new DebugTree();
    }

    public static void logInfo(@Nullable String message, Object... args) {
        rootTree.logInfo(message, args);
    }

    public static void logError(@Nullable String message, Object... args) {
        rootTree.logError(message, args);
    }

}
