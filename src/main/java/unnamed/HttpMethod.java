/*
 * HTTP verbs; doOutput, true only for POST, enables sending a request body.
 */
package unnamed;

public enum HttpMethod {

	GET(true, false),
	POST(true, true); 
	
	boolean doInput = true;
	boolean doOutput = false;
	
	private HttpMethod(boolean doInput, boolean doOutput) {
		this.doOutput = doOutput;
	}

}
