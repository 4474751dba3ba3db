package unnamed;

/**
 * Performs an HTTP request and returns its response; a failure is thrown.
 */
public interface RequestExecutor {
    HttpResponse execute(HttpRequest request) throws Exception;
}
