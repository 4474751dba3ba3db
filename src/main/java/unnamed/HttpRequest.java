/*
 * Base request holding the URL, method, content type and body; subclasses set the last three.
 */
package unnamed;

public abstract class HttpRequest {

	protected String url = "";
	protected HttpMethod method;
	protected String contentType;
	protected byte[] body;
	
	public HttpRequest(String url, QueryParams query){
		if(url != null){
			this.url = url;
		}
		if(query != null){
			String queryString = query.toQueryString();
			this.url += "?" + queryString;
		}
	}

	public final String getUrl() {
		return url;
	}

	public final HttpMethod getMethod() {
		return method;
	}

	public final String getContentType() {
		return contentType;
	}

	public final byte[] getBody() {
		return body;
	}
	

}
