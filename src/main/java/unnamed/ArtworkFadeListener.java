/*
 * Reacts only to the end of the fade-out animation, choosing the image source by whether the track
 * is online, then starting the activity's fade-in on both the artwork and background views.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.animation.Animation;

import com.lanletor.media.playback.PlaybackActivity;
import com.lanletor.media.song.TrackInfo;
import com.squareup.picasso.Picasso;

/**
 * When the old artwork has faded out, puts the new track's artwork (and its blurred copy as the
 * background) in place and fades both in.
 */
public final class ArtworkFadeListener implements Animation.AnimationListener {
    private PlaybackActivity activity;
    private TrackInfo track;

    public ArtworkFadeListener(PlaybackActivity activity, TrackInfo track) {
        this.activity = activity;
        this.track = track;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        try {
            // Online tracks load artworkUrl asynchronously through Picasso. Only the foreground
            // view falls back to the default artwork if loading fails.
            if (track.isOnline()) {
                Picasso.with(activity).load(track.artworkUrl).error(AppUtils.getDefaultArtwork(activity)).into(activity.mArtwork);
                Picasso.with(activity).load(track.artworkUrl).into(activity.mBgImage);
            } else {
                Bitmap art = PlaybackService.getAlbumArt();
                // Without local album art the background is set to no image, so nothing stale
                // stays behind the default artwork.
                if (art == null) {
                    activity.mArtwork.setImageDrawable(AppUtils.getDefaultArtwork(activity));
                    activity.mBgImage.setImageDrawable(null);
                } else {
                    activity.mArtwork.setImageBitmap(art);
                    activity.mBgImage.setImageBitmap(AppUtils.blur(art, activity, 20));
                }
            }
            // The fade-in starts after the images are set, whichever branch ran.
            activity.mArtwork.startAnimation(PlaybackActivity.getFadeInAnimation(activity));
            activity.mBgImage.startAnimation(PlaybackActivity.getFadeInAnimation(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
