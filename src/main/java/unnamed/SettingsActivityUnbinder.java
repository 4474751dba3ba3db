/*
 * Releases what was bound onto a SettingsActivity: unbind nulls the activity's view fields and
 * removes the click listener from every view kept in this object's public fields. Those fields
 * must all be assigned before unbind, since each is dereferenced without a null check. The target
 * reference is cleared last, so unbind works once and a second call throws IllegalStateException.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;

import com.lanletor.media.settings.SettingsActivity;

public final class SettingsActivityUnbinder<T extends SettingsActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null is the already-cleared marker checked at the
   * top of unbind.
   */
  private T target;

  /**
   * The public fields keep the views that got click listeners; the containers from
   * deviceBroadcastContainer on have no matching activity field, and the others lose theirs during
   * unbind, so these are the references listeners are removed through.
   */
  public View shakeActionContainer;

  public View enableCoverCheckBox;

  public View enableAdjustCheckbox;

  public View lockscreenCheckbox;

  public View enableSwipeToCloseCheckbox;

  public View shakingSettingsCheckbox;

  public View keepScreenOnCheckbox;

  public View deviceBroadcastStatusView;

  public View autoDownloadCoverCheckbox;

  public View autoDownloadLyricCheckbox;

  public View autoDownloadCoverContainer;

  public View goProView;

  public View deviceBroadcastContainer;

  public View firstShortcutContainer;

  public View secondShortcutContainer;

  public View trackCoverContainer;

  public View clearCacheContainer;

  public View tabOrderContainer;

  public View headsetContainer;

  public View keepScreenOnContainer;

  public View autoDownloadLyricContainer;

  public View adjustVolumeContainer;

  public View lockscreenContainer;

  public View swipeToCloseContainer;

  public View sleepTimerContainer;

  public View rateAppContainer;

  public View changeLogContainer;

  public View policyContainer;

  public SettingsActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // Checked before anything else so a repeated unbind fails with a clear message rather than a
    // NullPointerException on target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Views bound without a listener need only their activity field nulled.
    target.mToolbar = null;
    target.firstShortcutLabel = null;
    target.titleDevice = null;
    target.titleDriverMode = null;
    target.titleWifi = null;
    target.titleGeneral = null;
    target.titleAppearance = null;
    target.firstShortcutPkgName = null;
    target.firstShortcutIcon = null;
    target.secondShortcutLabel = null;
    target.secondShortcutPkgName = null;
    target.secondShortcutIcon = null;
    target.shakeThreshold = null;

    // Each listener is detached through the view kept here before the activity field is nulled, so
    // a later click cannot call back into an activity whose bindings are gone.
    shakeActionContainer.setOnClickListener(null);
    target.mShakeActionContainer = null;
    enableCoverCheckBox.setOnClickListener(null);
    target.mEnableCoverCheckBox = null;
    enableAdjustCheckbox.setOnClickListener(null);
    target.mEnableAdjustCheckbox = null;
    lockscreenCheckbox.setOnClickListener(null);
    target.lockscreenCheckbox = null;
    enableSwipeToCloseCheckbox.setOnClickListener(null);
    target.mEnableSwipeToCloseCheckbox = null;
    shakingSettingsCheckbox.setOnClickListener(null);
    target.mShakingSettingsCheckbox = null;
    keepScreenOnCheckbox.setOnClickListener(null);
    target.mKeepScreenOnSettingsCheckbox = null;
    deviceBroadcastStatusView.setOnClickListener(null);
    target.mDeviceBroadcastStatus = null;
    autoDownloadCoverCheckbox.setOnClickListener(null);
    target.mAutoDownloadCoverSettingsCheckbox = null;
    autoDownloadLyricCheckbox.setOnClickListener(null);
    target.mAutoDownloadLyricCheckbox = null;
    target.selectedNetworkSubLabel = null;
    autoDownloadCoverContainer.setOnClickListener(null);
    target.mAutoDownloadCoverContainer = null;
    target.currentSleepTimer = null;
    target.mAppearanceSettings = null;
    target.mDeviceSettings = null;
    target.mDriveModeSettings = null;
    target.mNetworkSettings = null;
    target.mAppearanceIcon = null;
    target.mDeviceIcon = null;
    target.mDriveModeIcon = null;
    target.mNetworkIcon = null;
    goProView.setOnClickListener(null);
    target.mGoProView = null;
    target.tvHeadsetControlOption = null;
    // The rest are containers tracked only by this object, so only their listeners are cleared.
    deviceBroadcastContainer.setOnClickListener(null);
    firstShortcutContainer.setOnClickListener(null);
    secondShortcutContainer.setOnClickListener(null);
    trackCoverContainer.setOnClickListener(null);
    clearCacheContainer.setOnClickListener(null);
    tabOrderContainer.setOnClickListener(null);
    headsetContainer.setOnClickListener(null);
    keepScreenOnContainer.setOnClickListener(null);
    autoDownloadLyricContainer.setOnClickListener(null);
    adjustVolumeContainer.setOnClickListener(null);
    lockscreenContainer.setOnClickListener(null);
    swipeToCloseContainer.setOnClickListener(null);
    sleepTimerContainer.setOnClickListener(null);
    rateAppContainer.setOnClickListener(null);
    changeLogContainer.setOnClickListener(null);
    policyContainer.setOnClickListener(null);

    // Clearing the target last releases the activity and arms the guard at the top of unbind.
    this.target = null;
  }
}
