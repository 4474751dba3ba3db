/*
 * Checked exception that carries only a message.
 */
package unnamed;

@Internal
public final class AdRequestException extends Exception {
	
    public AdRequestException(String msg) {
    	super(msg);
    }
}
