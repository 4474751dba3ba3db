/*
 * Undoes the view bindings of a drive-mode activity. unbind nulls the activity's bound view
 * fields, detaches the click and long-click listeners from the stored button views, and then drops
 * the activity reference. The button fields are public and must be assigned before unbind runs,
 * because unbind dereferences each of them.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.drivemode.DriveModeActivity;

/**
 * Unbinder implementation for {@link DriveModeActivity}
 */
public final class DriveModeActivityUnbinder<T extends DriveModeActivity> implements Unbinder {

  /**
   * These are the views whose listeners unbind removes. Some of them, such as the next, previous
   * and hide buttons, have no matching activity field cleared here.
   */
  public View playQueueButton;

  public View playPauseButton;

  public View firstAppButton;

  public View secondAppButton;

  public View menuButton;

  public View nextButton;

  public View previousButton;

  public View hideButton;

  private T target;

  public DriveModeActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // target is nulled at the end of unbind. A repeated call therefore fails fast with this
    // exception instead of touching the cleared views.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.mBgImage = null;
    target.mBgShadow = null;
    playQueueButton.setOnClickListener(null);
    target.mBtnPlayQueue = null;
    target.mBtnVisualizer = null;
    target.mTrackTitle = null;
    target.mSubTitle = null;
    target.mCircularSeekBar = null;
    playPauseButton.setOnClickListener(null);
    target.playPauseFloating = null;
    target.mSwipeBackLayout = null;
    target.mTrackDuration = null;
    target.mArtwork = null;
    firstAppButton.setOnClickListener(null);
    firstAppButton.setOnLongClickListener(null);
    target.mFirstAppImg = null;
    secondAppButton.setOnClickListener(null);
    secondAppButton.setOnLongClickListener(null);
    target.mSecondAppImg = null;
    target.mMenuLayout = null;
    menuButton.setOnClickListener(null);
    target.mArcLayout = null;
    target.mLayoutBottom = null;
    target.mGestureDetectorView = null;
    nextButton.setOnClickListener(null);
    previousButton.setOnClickListener(null);
    hideButton.setOnClickListener(null);

    target = null;
  }
}
