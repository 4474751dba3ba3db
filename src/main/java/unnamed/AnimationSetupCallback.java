package unnamed;

/**
 * Told when a shimmering view is set up to animate (ShimmerHelper.setupCallback).
 */
public interface AnimationSetupCallback {
    void setup();
}
