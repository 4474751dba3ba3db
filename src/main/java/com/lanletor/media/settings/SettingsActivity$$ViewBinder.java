/*
 * Connects SettingsActivity's public view fields and click handlers to the views found in a layout
 * source, using ButterKnife's Finder. The bind method first creates the unbinder, then walks the
 * view ids one at a time. For each id it looks up the view, casts it to the field's type and,
 * where a handler exists, attaches a debouncing click listener that calls a method on the target.
 * Every view that gets a listener is also stored on the SettingsActivityUnbinder, which bind
 * returns at the end. Fields that are only labels, icons or sections are set on the target and are
 * not kept on the unbinder.
 */
package com.lanletor.media.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.SettingsActivityUnbinder;

/**
 * T is bounded by SettingsActivity, so subclasses of the activity can be bound too. Because target
 * stays typed as T, every listener below calls straight back into that same instance.
 */
public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each click-bound view can be stored on it
    // the moment it is found. createUnbinder is protected, so a subclass binder can supply a
    // different SettingsActivityUnbinder.
    SettingsActivityUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup and is overwritten by the next one. For that reason the
    // listener bodies call methods on target rather than using this variable.
    View view;
    // findRequiredView fails when the id is absent from the source instead of returning null, and
    // the quoted description is what its error message names. A field bound here is therefore
    // never left null after a successful bind.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView converts the found view to the type of the field it is assigned to, here Toolbar.
    // If the layout holds a different widget type, the cast fails and reports the same description
    // string.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.first_shortcut_label, "field 'firstShortcutLabel'");
    target.firstShortcutLabel = finder.castView(view, R.id.first_shortcut_label, "field 'firstShortcutLabel'");
    view = finder.findRequiredView(source, R.id.title_device, "field 'titleDevice'");
    target.titleDevice = finder.castView(view, R.id.title_device, "field 'titleDevice'");
    view = finder.findRequiredView(source, R.id.title_driver_mode, "field 'titleDriverMode'");
    target.titleDriverMode = finder.castView(view, R.id.title_driver_mode, "field 'titleDriverMode'");
    view = finder.findRequiredView(source, R.id.title_wifi, "field 'titleWifi'");
    target.titleWifi = finder.castView(view, R.id.title_wifi, "field 'titleWifi'");
    view = finder.findRequiredView(source, R.id.title_general, "field 'titleGeneral'");
    target.titleGeneral = finder.castView(view, R.id.title_general, "field 'titleGeneral'");
    view = finder.findRequiredView(source, R.id.title_appearance, "field 'titleAppearance'");
    target.titleAppearance = finder.castView(view, R.id.title_appearance, "field 'titleAppearance'");
    view = finder.findRequiredView(source, R.id.first_shortcut_pkg_name, "field 'firstShortcutPkgName'");
    target.firstShortcutPkgName = finder.castView(view, R.id.first_shortcut_pkg_name, "field 'firstShortcutPkgName'");
    view = finder.findRequiredView(source, R.id.first_shortcut_icon, "field 'firstShortcutIcon'");
    target.firstShortcutIcon = finder.castView(view, R.id.first_shortcut_icon, "field 'firstShortcutIcon'");
    view = finder.findRequiredView(source, R.id.second_shortcut_label, "field 'secondShortcutLabel'");
    target.secondShortcutLabel = finder.castView(view, R.id.second_shortcut_label, "field 'secondShortcutLabel'");
    view = finder.findRequiredView(source, R.id.second_shortcut_pkg_name, "field 'secondShortcutPkgName'");
    target.secondShortcutPkgName = finder.castView(view, R.id.second_shortcut_pkg_name, "field 'secondShortcutPkgName'");
    view = finder.findRequiredView(source, R.id.second_shortcut_icon, "field 'secondShortcutIcon'");
    target.secondShortcutIcon = finder.castView(view, R.id.second_shortcut_icon, "field 'secondShortcutIcon'");
    view = finder.findRequiredView(source, R.id.shake_threshold, "field 'shakeThreshold'");
    target.shakeThreshold = finder.castView(view, R.id.shake_threshold, "field 'shakeThreshold'");
    // The description names both a field and a method because this one view is stored on the
    // target and also gets a click handler.
    view = finder.findRequiredView(source, R.id.shake_sensitive, "field 'mShakeActionContainer' and method 'setShakeSensitive'");
    // The field is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.mShakeActionContainer = view;
    unbinder.shakeActionContainer = view;
    // ButterKnife's debouncing listener ignores further clicks, on any debouncing listener, until
    // the main thread runs its posted re-enable. A quick double tap therefore calls
    // setShakeSensitive only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setShakeSensitive();
      }
    });
    // For a checkbox, the platform toggles the checked state before it calls the click listener.
    // The activity methods bound to checkboxes can therefore read isChecked() and get the new
    // value.
    view = finder.findRequiredView(source, R.id.enable_track_cover, "field 'mEnableCoverCheckBox' and method 'toggleDisplayTrackCoverSettings'");
    target.mEnableCoverCheckBox = finder.castView(view, R.id.enable_track_cover, "field 'mEnableCoverCheckBox'");
    unbinder.enableCoverCheckBox = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDisplayTrackCoverSettings();
      }
    });
    // This follows the same pattern as the track cover checkbox: a typed field, an entry on the
    // unbinder, and a handler that saves the new checked state.
    view = finder.findRequiredView(source, R.id.enable_adjust_checkbox, "field 'mEnableAdjustCheckbox' and method 'toggleAdjustVolumeSettings'");
    target.mEnableAdjustCheckbox = finder.castView(view, R.id.enable_adjust_checkbox, "field 'mEnableAdjustCheckbox'");
    unbinder.enableAdjustCheckbox = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleAdjustVolumeSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.lockscreen_checkbox, "field 'lockscreenCheckbox' and method 'toggleLockscreenSetting'");
    target.lockscreenCheckbox = finder.castView(view, R.id.lockscreen_checkbox, "field 'lockscreenCheckbox'");
    unbinder.lockscreenCheckbox = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLockscreenSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_dismiss_settings_checkbox, "field 'mEnableSwipeToCloseCheckbox' and method 'toggleSwipeToCloseCheckbox'");
    target.mEnableSwipeToCloseCheckbox = finder.castView(view, R.id.swipe_dismiss_settings_checkbox, "field 'mEnableSwipeToCloseCheckbox'");
    unbinder.enableSwipeToCloseCheckbox = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleSwipeToCloseCheckbox();
      }
    });
    view = finder.findRequiredView(source, R.id.shaking_settings_checkbox, "field 'mShakingSettingsCheckbox' and method 'toggleShakeSettings'");
    target.mShakingSettingsCheckbox = finder.castView(view, R.id.shaking_settings_checkbox, "field 'mShakingSettingsCheckbox'");
    unbinder.shakingSettingsCheckbox = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleShakeSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.keep_screen_on_settings_checkbox, "field 'mKeepScreenOnSettingsCheckbox' and method 'toggleKeepScreenOnSettings'");
    target.mKeepScreenOnSettingsCheckbox = finder.castView(view, R.id.keep_screen_on_settings_checkbox, "field 'mKeepScreenOnSettingsCheckbox'");
    unbinder.keepScreenOnCheckbox = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleKeepScreenOnSettings();
      }
    });
    // The device broadcast checkbox is wired to its own handler, separate from the surrounding row
    // that is bound further down.
    view = finder.findRequiredView(source, R.id.device_broadcast_status, "field 'mDeviceBroadcastStatus' and method 'toggleDeviceBroadcastStatusSettings'");
    target.mDeviceBroadcastStatus = finder.castView(view, R.id.device_broadcast_status, "field 'mDeviceBroadcastStatus'");
    unbinder.deviceBroadcastStatusView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDeviceBroadcastStatusSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.auto_download_cover_settings_checkbox, "field 'mAutoDownloadCoverSettingsCheckbox' and method 'toggleAutoDownloadCoverSettings'");
    target.mAutoDownloadCoverSettingsCheckbox = finder.castView(view, R.id.auto_download_cover_settings_checkbox, "field 'mAutoDownloadCoverSettingsCheckbox'");
    unbinder.autoDownloadCoverCheckbox = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleAutoDownloadCoverSettings();
      }
    });
    // The lyric checkbox's handler is onDownloadLyricChecked. The row around it gets
    // toggleAutoDownloadLyricSettings instead.
    view = finder.findRequiredView(source, R.id.auto_download_lyric_checkbox, "field 'mAutoDownloadLyricCheckbox' and method 'onDownloadLyricChecked'");
    target.mAutoDownloadLyricCheckbox = finder.castView(view, R.id.auto_download_lyric_checkbox, "field 'mAutoDownloadLyricCheckbox'");
    unbinder.autoDownloadLyricCheckbox = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadLyricChecked();
      }
    });
    // This label only gets a field and no listener, so it is not stored on the unbinder.
    view = finder.findRequiredView(source, R.id.selected_network_sub_label, "field 'selectedNetworkSubLabel'");
    target.selectedNetworkSubLabel = finder.castView(view, R.id.selected_network_sub_label, "field 'selectedNetworkSubLabel'");
    // The container's field is declared as a plain View, so no cast is needed. Its click opens the
    // network chooser dialog, and the activity enables or disables this view to follow the
    // auto-download cover checkbox.
    view = finder.findRequiredView(source, R.id.auto_download_cover_container, "field 'mAutoDownloadCoverContainer' and method 'openDialogNetworkChooser'");
    target.mAutoDownloadCoverContainer = view;
    unbinder.autoDownloadCoverContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDialogNetworkChooser();
      }
    });
    // The lookups from here to the icons are field-only: text views, the four ExpandableLayout
    // sections and their header icons. None of them gets a listener here. The activity attaches
    // its own header listeners to the sections in onCreate.
    view = finder.findRequiredView(source, R.id.tv_sleep_timer, "field 'currentSleepTimer'");
    target.currentSleepTimer = finder.castView(view, R.id.tv_sleep_timer, "field 'currentSleepTimer'");
    view = finder.findRequiredView(source, R.id.appearance_settings, "field 'mAppearanceSettings'");
    target.mAppearanceSettings = finder.castView(view, R.id.appearance_settings, "field 'mAppearanceSettings'");
    view = finder.findRequiredView(source, R.id.device_settings, "field 'mDeviceSettings'");
    target.mDeviceSettings = finder.castView(view, R.id.device_settings, "field 'mDeviceSettings'");
    view = finder.findRequiredView(source, R.id.drive_mode_settings, "field 'mDriveModeSettings'");
    target.mDriveModeSettings = finder.castView(view, R.id.drive_mode_settings, "field 'mDriveModeSettings'");
    view = finder.findRequiredView(source, R.id.network_settings, "field 'mNetworkSettings'");
    target.mNetworkSettings = finder.castView(view, R.id.network_settings, "field 'mNetworkSettings'");
    view = finder.findRequiredView(source, R.id.iconAppearance, "field 'mAppearanceIcon'");
    target.mAppearanceIcon = finder.castView(view, R.id.iconAppearance, "field 'mAppearanceIcon'");
    view = finder.findRequiredView(source, R.id.iconDevice, "field 'mDeviceIcon'");
    target.mDeviceIcon = finder.castView(view, R.id.iconDevice, "field 'mDeviceIcon'");
    view = finder.findRequiredView(source, R.id.iconDriveMode, "field 'mDriveModeIcon'");
    target.mDriveModeIcon = finder.castView(view, R.id.iconDriveMode, "field 'mDriveModeIcon'");
    view = finder.findRequiredView(source, R.id.iconNetwork, "field 'mNetworkIcon'");
    target.mNetworkIcon = finder.castView(view, R.id.iconNetwork, "field 'mNetworkIcon'");
    // The go-pro view keeps its field even when the activity hides it, and its click listener
    // stays attached.
    view = finder.findRequiredView(source, R.id.go_pro_view, "field 'mGoProView' and method 'goPro'");
    target.mGoProView = view;
    unbinder.goProView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPro();
      }
    });
    // The headset option label is another field-only binding, so it has no entry on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_headset_control_option, "field 'tvHeadsetControlOption'");
    target.tvHeadsetControlOption = finder.castView(view, R.id.tv_headset_control_option, "field 'tvHeadsetControlOption'");
    // From here on the views are bound for clicks only and have no field on the target, so the
    // unbinder holds the only reference to them. Their handlers read the stored preference and
    // invert it, rather than reading a checkbox state.
    view = finder.findRequiredView(source, R.id.enable_track_cover_cv, "method 'toggleDisplayTrackCoverOnLayoutSettings'");
    unbinder.trackCoverContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDisplayTrackCoverOnLayoutSettings();
      }
    });
    // This row handler flips the adjust-volume preference and then sets the checkbox to match.
    view = finder.findRequiredView(source, R.id.enable_adjust_settings, "method 'toggleEnableAdjustVolumeOnLayoutSettings'");
    unbinder.adjustVolumeContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleEnableAdjustVolumeOnLayoutSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_dismiss_settings, "method 'toggleEnableSwipeToCloseSettings'");
    unbinder.swipeToCloseContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleEnableSwipeToCloseSettings();
      }
    });
    // This row handler flips the lockscreen preference and then sets the checkbox to match.
    view = finder.findRequiredView(source, R.id.lockscreen_settings, "method 'toggleEnableLockScreen'");
    unbinder.lockscreenContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleEnableLockScreen();
      }
    });
    // The headset row opens a choice dialog. It has no checkbox of its own.
    view = finder.findRequiredView(source, R.id.setting_headset_control, "method 'chooseHeadsetControl'");
    unbinder.headsetContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseHeadsetControl();
      }
    });
    view = finder.findRequiredView(source, R.id.keep_screen_on_settings, "method 'onToggleKeepScreenOnLayoutSettings'");
    unbinder.keepScreenOnContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleKeepScreenOnLayoutSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.device_broadcast_status_settings, "method 'toggleDeviceBroadcastStatusLayoutSettings'");
    unbinder.deviceBroadcastContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDeviceBroadcastStatusLayoutSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.auto_download_lyric_settings, "method 'toggleAutoDownloadLyricSettings'");
    unbinder.autoDownloadLyricContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleAutoDownloadLyricSettings();
      }
    });
    // The remove-sleep-timer row cancels the alarm and refreshes the timer label in the activity.
    view = finder.findRequiredView(source, R.id.remove_sleep_timer, "method 'cancelCurrentSleepTimer'");
    unbinder.sleepTimerContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelCurrentSleepTimer();
      }
    });
    view = finder.findRequiredView(source, R.id.tab_order, "method 'setupTabOrder'");
    unbinder.tabOrderContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setupTabOrder();
      }
    });
    // The first and second shortcut rows call separate methods. Those methods pass index 0 or 1 to
    // the app list screen.
    view = finder.findRequiredView(source, R.id.selector_first_shortcut, "method 'makeFirstShortcutForDriveMode'");
    unbinder.firstShortcutContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeFirstShortcutForDriveMode();
      }
    });
    view = finder.findRequiredView(source, R.id.selector_second_shortcut, "method 'makeSecondShortcutForDriveMode'");
    unbinder.secondShortcutContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeSecondShortcutForDriveMode();
      }
    });
    view = finder.findRequiredView(source, R.id.rate_app, "method 'rateApp'");
    unbinder.rateAppContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateApp();
      }
    });
    view = finder.findRequiredView(source, R.id.change_log, "method 'changeLog'");
    unbinder.changeLogContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLog();
      }
    });
    // Each debounced click on the clear-cache row starts a new ClearCacheTask.
    view = finder.findRequiredView(source, R.id.do_clear_cache, "method 'doClearCache'");
    unbinder.clearCacheContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClearCache();
      }
    });
    view = finder.findRequiredView(source, R.id.go_to_policy, "method 'goToPolicy'");
    unbinder.policyContainer = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPolicy();
      }
    });
    // The returned unbinder holds every view that received a listener. The fields set on target
    // are not stored on it.
    return unbinder;
  }

  /**
   * This is the factory used at the start of bind. An override must return a non-null unbinder,
   * because bind writes view references onto it right away.
   */
  protected SettingsActivityUnbinder<T> createUnbinder(T target) {
    return new SettingsActivityUnbinder<T>(target);
  }
}
