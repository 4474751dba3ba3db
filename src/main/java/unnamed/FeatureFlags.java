package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide feature switches; eligibilityFlag starts off.
 */
public final class FeatureFlags {
    public static final AtomicReference<Boolean> eligibilityFlag = new AtomicReference<>(Boolean.FALSE);

    private FeatureFlags() {
    }
}
