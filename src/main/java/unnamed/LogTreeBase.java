/*
 * Base for log sinks. It formats a message, attaches a one-shot per-thread tag and passes the
 * result to the subclass's logLine, with priority 4 for info and 6 for error, the values of
 * Log.INFO and Log.ERROR.
 */
package unnamed;

public abstract class LogTreeBase {
    private ThreadLocal<String> tagHolder = new ThreadLocal<>();

    private void log(int level, Throwable err, String message, Object... args) {
        String m = message;
        // An empty or null message logs nothing. Format arguments are applied only when some are
        // given.
        if (message != null && message.length() == 0) {
            m = null;
        }
        if (m != null) {
            if (args.length > 0) {
                m = String.format(m, args);
            }

            String tag = nextTag();

            logLine(level, tag, m);
        }
    }

    /**
     * Removes the tag after reading it, so a tag applies to one line only; returns null when the
     * thread has none.
     */
    String nextTag() {
        String tag = this.tagHolder.get();
        if (tag != null) {
            this.tagHolder.remove();
        }
        return tag;
    }

    protected abstract void logLine(int priority, String tag, String message);

    public void logInfo(String message, Object... args) {
        log(4, null, message, args);
    }

    public void logError(String message, Object... args) {
        log(6, null, message, args);
    }

}
