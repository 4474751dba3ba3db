/*
 * When an animation ends, resets the given view's X and Y translation to zero, so it returns to
 * its laid-out position. The activity argument is ignored.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lanletor.media.drivemode.DriveModeActivity;

public final class ViewSlideBackAnimatorListener extends AnimatorListenerAdapter {
    private View view;

    public ViewSlideBackAnimatorListener(DriveModeActivity driveModeActivity, View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.view.setTranslationX(0.0f);
        this.view.setTranslationY(0.0f);
    }
}
