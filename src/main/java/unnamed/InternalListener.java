package unnamed;

/**
 * Two callbacks: onReady carries no data, and onResult carries an AdLoadListener.
 */
public interface InternalListener {
    void onReady();

    void onResult(AdLoadListener adLoadListener);
}
