package unnamed;

public final class ResultCode {
    public static final int CODE_TWO = 2;
    private static final int[] codes = new int[]{1, CODE_TWO};
    private static int defaultCode = 1;

    // Any value other than CODE_TWO maps to 1.
    public static int codeFor(int pos) {
        // For example, codeFor(0) and codeFor(5) both return 1.
        return CODE_TWO == pos ? CODE_TWO : 1;
    }

    protected ResultCode() {
    }
}
