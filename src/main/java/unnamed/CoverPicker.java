package unnamed;

/**
 * The playlist cover being picked: the picked image is cropped into the temp folder under this id
 * (see MainActivity.onActivityResult); -1 while no cover is being picked.
 */
public final class CoverPicker {
    public static final int REQUEST_PICK_COVER = 1001;
    public static long coverId = -1L;

    public static long getCoverId() {
        return coverId;
    }
}
