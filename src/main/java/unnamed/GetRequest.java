/*
 * Request with method GET; the parent constructor appends the query parameters to the URL.
 */
package unnamed;

public final class GetRequest extends HttpRequest {

	public GetRequest(String url, QueryParams query) {
		super(url, query);
		method = HttpMethod.GET;
	}


}
