/*
 * Holds one finished HttpURLConnection exchange: its status code, connection URL, header fields
 * and the body bytes the caller read.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public final class HttpResponse {

	public int responseCode;
	public byte[] body;
    String finalUrl;
	Map<String, List<String>> headers;

    public HttpResponse(HttpURLConnection conn, byte[] bytes) {
		// If the status cannot be read, the error is printed and responseCode stays 0 with
		// finalUrl null; HttpConnector.isResponseValid rejects such a response.
		try {
			this.responseCode = conn.getResponseCode();
            this.finalUrl = conn.getURL().toString();
        } catch (IOException e) {
			e.printStackTrace();
		}
		this.headers = conn.getHeaderFields();
		this.body = bytes;
	}

	public final String getBodyString(){
		String bodyString = null;
		if(body != null){
			// Decoded with the platform default charset; the result is null when no body was
			// stored.
			bodyString = new String(body);
		}
		return bodyString; 
	}
	
}
