/*
 * Base for HTTP clients built on HttpURLConnection; it holds an HttpConfig and offers the steps of
 * one exchange as overridable methods. A caller opens a connection from a URL string, sets the
 * method and headers with configureConnection, and writes any body through openOutputStream and
 * writeBody. It then reads the reply with openInputStream and readFully. configureConnection must
 * run before either stream is opened, because a connected HttpURLConnection no longer accepts a
 * new request method.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public abstract class HttpConnector {

	final HttpConfig config;

	public HttpConnector(){
		this(new HttpConfig());
	}
	
	public HttpConnector(HttpConfig config){
		this.config = config;
	}
	
		
		public OutputStream openOutputStream(HttpURLConnection conn) throws IOException{
			return conn.getOutputStream();
		}
		
		public InputStream openInputStream(HttpURLConnection conn) throws IOException{
			return conn.getInputStream();
		}
		
		/**
		 * Only creates the connection object; no network traffic happens until a stream or the
		 * response code is requested.
		 */
		public HttpURLConnection openConnection(String url) throws IOException{
			URL urlObj = new URL(url);
			HttpURLConnection http = (HttpURLConnection) urlObj.openConnection();
			return http;
		}


		public void writeBody(OutputStream out, byte[] body) throws IOException{
			out.write(body);
		}
		
		/**
		 * Content-Type is set only when one is given, while Accept-Charset is always UTF-8.
		 * doOutput comes from the HttpMethod, so only POST allows a request body.
		 */
		public void configureConnection(HttpURLConnection conn, HttpMethod method, String contentType) throws ProtocolException{
			conn.setRequestMethod(method.toString());
            conn.setDoOutput(method.doOutput);
            conn.setDoInput(method.doInput);
            if(contentType != null){
            conn.setRequestProperty("Content-Type", contentType);
            }
            conn.setRequestProperty("Accept-Charset", "UTF-8");
		}
		
		/**
		 * Takes the HttpResponse from the argument's field a. It counts as valid only when
		 * non-null with a positive status code, so a response whose code read failed and stayed 0
		 * is rejected.
		 */
		public boolean isResponseValid(com.facebook.ads.internal.e.a.m e){
			HttpResponse request = e.a;
			return (request != null && request.responseCode > 0);
		}
		
		/**
		 * Copies the stream into memory in 16 KB chunks until end of stream. An empty stream gives
		 * an empty array, and the stream is left open for the caller to close.
		 */
		public byte[] readFully(InputStream in) throws IOException{
			byte[] buffer = new byte[1024*16]; //16Kb of buffer
        	ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int read = 0;
            while((read = in.read(buffer)) != -1){
            	baos.write(buffer, 0, read);
            }
            baos.flush();
            byte[] content = baos.toByteArray();
            return content;
		}

}
