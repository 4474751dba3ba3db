package unnamed;

/**
 * Two callbacks: onReady2 carries no data, and onResult carries an AdLoadListener.
 */
public interface InternalListener {
    void onReady2();

    void onResult(AdLoadListener adLoadListener);
}
