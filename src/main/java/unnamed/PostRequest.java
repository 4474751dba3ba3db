/*
 * POST request that sends its parameters as a UTF-8 form body; the parent gets a null query, so no
 * "?" is added to the URL.
 */
package unnamed;

public final class PostRequest extends HttpRequest {
	
	public PostRequest(String url, QueryParams query) {
		super(url, null);
		method = HttpMethod.POST;
		this.url = url;
		this.contentType = "application/x-www-form-urlencoded;charset=UTF-8";
		if(query != null){
			body = query.toBytes();
		}
	}


}
