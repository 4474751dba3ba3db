package unnamed;

/**
 * One HTTP request run in the background (see HttpRequestTask).
 */
public interface RequestTask {
    void start(HttpRequest request);
}
