/*
 * Checked exception that carries an integer error code with its message.
 */
package unnamed;

@Internal
public final class ErrorCodeException extends Exception {
    private final int errorCode;

    public ErrorCodeException(String str, int i) {
        super(str);
        this.errorCode = i;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }
}
