package unnamed;

/**
 * Receives the outcome of a RequestTask on the main thread.
 */
public interface RequestListener {
    void onResponse(HttpResponse response);

    void onError(Exception error);
}
