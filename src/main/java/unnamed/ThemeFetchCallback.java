package unnamed;

/**
 * Told by ThemeFetchHandler whether a theme request succeeded.
 */
public interface ThemeFetchCallback {
    void onFetched();

    void onFetchFailed();
}
