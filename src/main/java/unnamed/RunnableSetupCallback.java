/*
 * Turns a Runnable into an AnimationSetupCallback. setup() runs it on the calling thread, and the
 * state argument is ignored.
 */
package unnamed;

public final class RunnableSetupCallback implements AnimationSetupCallback {

    private Runnable runnable;

    public RunnableSetupCallback(ShimmerState state, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void setup() {
        runnable.run();
    }
}
