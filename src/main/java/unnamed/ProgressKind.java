package unnamed;

/**
 * Types of ScanProgress items. MediaScanTask.onProgressUpdate shows PATH items' percentage in the
 * notification and resets the scanned count on PROGRESS items; STATUS items are ignored there.
 */
public final class ProgressKind {
    public static final int STATUS = 0;
    public static final int PATH = 1;
    public static final int PROGRESS = 2;
}
