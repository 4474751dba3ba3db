/*
 * Carries a message type and a percentage from the scan task to its progress handler, which
 * switches on the type.
 */
package unnamed;

public final class ScanProgress {
    int type;

    int percent;

    public ScanProgress(int type, int format, String path, int percent) {
        this.type = type;
        this.percent = percent;
    }
}
