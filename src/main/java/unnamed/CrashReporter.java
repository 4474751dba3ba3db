package unnamed;

import android.content.Context;

/**
 * Stand-in for the crash reporting service, which this build does not include: initialize only
 * notes that reports stay on the device log.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void initialize(Context context, Object... kits) {
        Logger2.logInfo("Crash reporting is not included; crashes go to the device log only");
    }
}
