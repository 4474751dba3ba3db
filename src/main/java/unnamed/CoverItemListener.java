package unnamed;

/**
 * Told by CoverSearchAdapter which cover (an image URL) was tapped.
 */
public interface CoverItemListener {
    void onCoverSelected(String path);
}
