package unnamed;

/**
 * Told by the floating lyrics window when it opens (the bubble steps aside) and closes.
 */
public interface FloatingWindowListener {
    void onBubbleExpand();

    void onBubbleCollapse();
}
