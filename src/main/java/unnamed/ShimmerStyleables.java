package unnamed;

/** The attribute sets of the app's styled text views, as declared in res/values/attrs.xml. */
public final class ShimmerStyleables {
    public static final int[] CustomTextView = R.styleable.CustomTextView;
    public static final int[] ShimmerView = R.styleable.ShimmerView;
}
