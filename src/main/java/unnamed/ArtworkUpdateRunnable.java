/*
 * Shows a new track on the drive-mode screen: it updates the title and artist text, resets the two
 * animations the activity keeps, and plays the second one on the artwork and background views,
 * whose end listener then swaps in the new images. The animations are loaded once and reused on
 * later runs.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.lanletor.media.song.TrackInfo;

public final class ArtworkUpdateRunnable implements Runnable {

    /**
     * Package-private so ArtworkAnimationListener can reach the views and the track.
     */
    final DriveModeActivity activity;

    final TrackInfo info;

    public ArtworkUpdateRunnable(DriveModeActivity activity, TrackInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        // Any exception in these steps is swallowed, so a failure can leave the views partly
        // updated.
        try {
            activity.mTrackTitle.setText(AppUtils.getDisplayText(info.title, activity.getApplicationContext()));
            // A TextView scrolls as a marquee only while selected, so this starts scrolling of
            // long titles when the layout uses marquee.
            activity.mTrackTitle.setSelected(true);
            activity.mSubTitle.setText(AppUtils.getDisplayText(info.artist, activity.getApplicationContext()));

            // Cancelling both animations and clearing the views stops any change still playing
            // before the new one starts.
            if (DriveModeActivity.getSecondAnimation(activity) != null) {
                DriveModeActivity.getSecondAnimation(activity).cancel();
            }

            if (DriveModeActivity.getFirstAnimation(activity) != null) {
                DriveModeActivity.getFirstAnimation(activity).cancel();
            }

            activity.mArtwork.clearAnimation();
            activity.mBgImage.clearAnimation();

            if (DriveModeActivity.getFirstAnimation(activity) == null) {
                DriveModeActivity.setFirstAnimation(activity, AnimationUtils.loadAnimation(activity.getApplicationContext(), 2130968594));
            }

            if (DriveModeActivity.getSecondAnimation(activity) == null) {
                DriveModeActivity.setSecondAnimation(activity, AnimationUtils.loadAnimation(activity.getApplicationContext(), 2130968595));
            }

            Animation.AnimationListener secondAnimationListener = new ArtworkAnimationListener(this);
            activity.mBgImage.startAnimation(DriveModeActivity.getSecondAnimation(activity));
            activity.mArtwork.startAnimation(DriveModeActivity.getSecondAnimation(activity));
            DriveModeActivity.getSecondAnimation(activity).setAnimationListener(secondAnimationListener);
        } catch (Exception e) {
        }

    }

}
