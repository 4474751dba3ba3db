/*
 * Finishes an artwork change in drive mode: when the outgoing animation ends it loads the new
 * track's artwork into the foreground view and a blurred copy into the background, then starts the
 * incoming animation on both views. It reads the activity and track from the ArtworkUpdateRunnable
 * that created it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;

import com.lanletor.media.drivemode.DriveModeActivity;
import com.squareup.picasso.Picasso;

final class ArtworkAnimationListener implements Animation.AnimationListener {

    private ArtworkUpdateRunnable host;

    ArtworkAnimationListener(ArtworkUpdateRunnable host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With an artwork URL, Picasso loads it twice: as-is into the artwork view with a themed
        // placeholder on error, and through BlurTransformation into the background view.
        if (host.info.hasArtworkUrl()) {
            Picasso.with(host.activity).load(host.info.artworkUrl)
                    .error(AppUtils.getThemedDrawable(host.activity, "placeholder", 2130837953))
                    .into(host.activity.mArtwork);

            Picasso.with(host.activity).load(host.info.artworkUrl)
                    .transform(new BlurTransformation(host.activity))
                    .error(2130837589)
                    .into(host.activity.mBgImage);
        } else {
            // Without a URL, the service's current album art is shown, or the default artwork when
            // there is none; the background is blurred from that bitmap or from a fixed drawable
            // decoded here.
            Bitmap albumArt = PlaybackService.getAlbumArt();
            if (albumArt == null) {
                host.activity.mArtwork.setImageDrawable(AppUtils.getDefaultArtwork(host.activity));
            } else {
                host.activity.mArtwork.setImageBitmap(albumArt);
            }

            try {
                new BackgroundArtworkTask(host.activity).execute(albumArt == null ? BitmapFactory.decodeResource(host.activity.getResources(), 2130837661) : albumArt);
            } catch (Exception ignored) {
            }
        }

        host.activity.mBgImage.startAnimation(DriveModeActivity.getFirstAnimation(host.activity));
        host.activity.mArtwork.startAnimation(DriveModeActivity.getFirstAnimation(host.activity));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
