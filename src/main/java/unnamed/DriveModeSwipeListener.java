/*
 * Fades the drive-mode shadow as the swipe-back layout moves.
 */
package unnamed;

import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.lanletor.media.drivemode.DriveModeActivity;

public final class DriveModeSwipeListener implements SwipeBackLayout.SwipeBackListener {
    private DriveModeActivity activity;

    public DriveModeSwipeListener(DriveModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewPositionChanged(float anchor, float screen) {
        // The shadow's alpha falls as screen rises: at 0.25 it is 0.75, and at 1 the shadow is
        // fully transparent.
        activity.mBgShadow.setAlpha(1 - screen);
    }

}
