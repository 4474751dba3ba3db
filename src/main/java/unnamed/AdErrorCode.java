/*
 * Pairs an integer ad error code with a message. Six pairs are built when the class loads, and
 * three of them are kept in public constants.
 */
package unnamed;

public final class AdErrorCode {
    public static final AdErrorCode NO_FILL;
    public static final AdErrorCode SERVER_ERROR;
    public static final AdErrorCode INTERNAL_ERROR;
    public final String message;
    public final int code;

    static {
        new AdErrorCode(1000, "Network Error");
        NO_FILL = new AdErrorCode(1001, "No Fill");
        new AdErrorCode(1002, "Ad was re-loaded too frequently");
        SERVER_ERROR = new AdErrorCode(2000, "Server Error");
        INTERNAL_ERROR = new AdErrorCode(2001, "Internal Error");
        new AdErrorCode(2002, "Native ad failed to load due to missing properties");
    }

    public AdErrorCode(int i, String str) {
        // A message that AppUtils.isEmpty flags is replaced with "unknown error".
        if (AppUtils.isEmpty(str)) {
            str = "unknown error";
        }
        // Both fields are final, so the code and message of an instance never change after
        // construction. Any integer is accepted as the code.
        this.code = i;
        this.message = str;
    }

}
