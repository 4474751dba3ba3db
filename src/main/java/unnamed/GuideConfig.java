package unnamed;

/**
 * Look shared by the steps of a GuideSequence.
 */
public final class GuideConfig {
    public int maskColor = 0xDD000000;
    public long delay;
    public long fadeDuration = 300L;
}
