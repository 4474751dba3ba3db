/*
 * Resizes the green-light playback fragment's cover views from the height of its current image
 * size. The cover container becomes a square of that height, and the track background and its
 * shadow each get three quarters of it. Each view is skipped when null and is re-laid out after
 * its change.
 */
package unnamed;

import com.lanletor.media.playback.fragment.PlaybackThemeGreenLight;

public final class CoverLayoutRunnable implements Runnable {
    private PlaybackThemeGreenLight fragment;

    @Override
    public final void run() {
        if (this.fragment.coverContainer != null) {
            this.fragment.coverContainer.getLayoutParams().width = this.fragment.imageSize.getHeight();
            this.fragment.coverContainer.getLayoutParams().height = this.fragment.imageSize.getHeight();
            this.fragment.coverContainer.requestLayout();
        }
        if (this.fragment.trackBackground != null) {
            // Integer arithmetic drops the fraction: a height of 400 gives 300, and 401 gives 1203
            // / 4 = 300.
            this.fragment.trackBackground.getLayoutParams().height = (this.fragment.imageSize.getHeight() * 3) / 4;
            this.fragment.trackBackground.requestLayout();
        }
        if (this.fragment.backgroundCoverShadow != null) {
            this.fragment.backgroundCoverShadow.getLayoutParams().height = (this.fragment.imageSize.getHeight() * 3) / 4;
            this.fragment.backgroundCoverShadow.requestLayout();
        }
    }

    public CoverLayoutRunnable(PlaybackThemeGreenLight fragment) {
        this.fragment = fragment;
    }
}
