/*
 * Makes the drive-mode menu layout invisible when the menu-hiding animation ends. INVISIBLE keeps
 * the layout's space, unlike GONE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.lanletor.media.drivemode.DriveModeActivity;

public final class MenuHideAnimatorListener extends AnimatorListenerAdapter {
    private DriveModeActivity activity;

    public MenuHideAnimatorListener(DriveModeActivity driveModeActivity) {
        this.activity = driveModeActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.activity.mMenuLayout.setVisibility(View.INVISIBLE);
    }
}
