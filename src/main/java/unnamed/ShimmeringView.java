/*
 * Lets shimmer code set and read a view's shimmering flag and register a setup callback.
 */
package unnamed;

public interface ShimmeringView {
    void setAnimationSetupCallback(AnimationSetupCallback callback);

    void setShimmering( boolean shimmering );

    boolean isShimmering();
}
