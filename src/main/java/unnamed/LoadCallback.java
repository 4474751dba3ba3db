package unnamed;

/**
 * For the tasks here, both calls arrive on the main thread. onLoadStart always comes first, and
 * onLoadFinished is skipped if the task is cancelled.
 */
public interface LoadCallback<TypedObject> {
    /**
     * When the loader has started
     */
    void onLoadStart();

    /**
     * When the loader has finished
     *
     * @param object the loaded result
     */
    void onLoadFinished(final TypedObject object);
}
