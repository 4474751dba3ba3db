package unnamed;

/**
 * Start options of a bubble; MIN_VALUE for both coordinates means no start position.
 */
public final class FloatingLayoutParams {
    public float alpha = 1.0f;
    public int initialX = Integer.MIN_VALUE;
    public int initialY = Integer.MIN_VALUE;
    public int options;
}
