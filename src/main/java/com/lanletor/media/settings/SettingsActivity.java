/*
 * Shows the app's settings screen: stored preferences are loaded into checkboxes and labels in
 * onCreate and written back when the user clicks. The toggle handlers come in two kinds. Handlers
 * bound to a checkbox save that checkbox's already-toggled state. Handlers bound to the row around
 * it invert the stored value, set the checkbox to match and then save. Shake sensitivity is edited
 * in one AlertDialog that is built in onCreate and reused every time it opens. A BillingManager is
 * created lazily and released in onDestroy, and onResume refreshes the drive-mode shortcut views
 * so that choices made in InstalledAppListActivity appear when the user comes back.
 */
package com.lanletor.media.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.lanletor.media.R;
import com.lanletor.media.core.SleepReceiver;
import com.lanletor.media.drivemode.InstalledAppListActivity;
import com.lanletor.media.settings.taborder.TabOrderActivity;
import com.lanletor.media.widgets.CustomTextView;
import com.andexert.expandablelayout.library.ExpandableLayout;

import java.util.Calendar;
import java.util.Date;

import unnamed.AppSettings3;
import unnamed.AppUtils;
import unnamed.AppearanceSectionToggleListener;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.ClearCacheTask;
import unnamed.ChangeLogDialog;
import unnamed.ConnectionChoiceDialog;
import unnamed.ConnectionChoiceShowTask;
import unnamed.DeviceSectionToggleListener;
import unnamed.DismissingActionCallback;
import unnamed.DriveModeSectionToggleListener;
import unnamed.DriveModeSettings;
import unnamed.HeadsetControlOptionListener;
import unnamed.MessageDialogBuilder;
import unnamed.NetworkChoiceDialog;
import unnamed.NetworkChoiceShowTask;
import unnamed.NetworkSectionToggleListener;
import unnamed.NetworkSubOptionListener;
import unnamed.OpenPolicyRunnable;
import unnamed.RatingDialog;
import unnamed.ShakeSensitivitySaveListener;
import unnamed.ShakeSensitivitySeekBarListener;
import unnamed.ShowRatingDialogTask;
import unnamed.WindowUtils;

/**
 * onCreate reads the bound fields right after super.onCreate, so the views must already be bound
 * at that point or those reads throw NullPointerException.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Bound fields are public because the view binder assigns them directly from another class.
     * Making them private would block those assignments.
     */
    @BindView(R.id.first_shortcut_label)
    public CustomTextView firstShortcutLabel;
    @BindView(R.id.title_device)
    public CustomTextView titleDevice;
    @BindView(R.id.title_driver_mode)
    public CustomTextView titleDriverMode;
    @BindView(R.id.title_wifi)
    public CustomTextView titleWifi;
    @BindView(R.id.title_general)
    public CustomTextView titleGeneral;
    @BindView(R.id.title_appearance)
    public CustomTextView titleAppearance;
    @BindView(R.id.first_shortcut_pkg_name)
    public CustomTextView firstShortcutPkgName;
    @BindView(R.id.first_shortcut_icon)
    public ImageView firstShortcutIcon;
    @BindView(R.id.second_shortcut_label)
    public CustomTextView secondShortcutLabel;
    @BindView(R.id.second_shortcut_pkg_name)
    public CustomTextView secondShortcutPkgName;
    @BindView(R.id.second_shortcut_icon)
    public ImageView secondShortcutIcon;
    /**
     * This label is not bound from the activity layout. onCreate looks it up inside the shake
     * dialog's own inflated view.
     */
    private CustomTextView shakeValueLabel;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.lockscreen_checkbox)
    public AppCompatCheckBox lockscreenCheckbox;
    @BindView(R.id.shake_threshold)
    public CustomTextView shakeThreshold;
    @BindView(R.id.shaking_settings_checkbox)
    public AppCompatCheckBox mShakingSettingsCheckbox;
    @BindView(R.id.swipe_dismiss_settings_checkbox)
    public AppCompatCheckBox mEnableSwipeToCloseCheckbox;
    @BindView(R.id.enable_track_cover)
    public AppCompatCheckBox mEnableCoverCheckBox;
    @BindView(R.id.enable_adjust_checkbox)
    public AppCompatCheckBox mEnableAdjustCheckbox;
    @BindView(R.id.device_broadcast_status)
    public AppCompatCheckBox mDeviceBroadcastStatus;
    @BindView(R.id.keep_screen_on_settings_checkbox)
    public AppCompatCheckBox mKeepScreenOnSettingsCheckbox;
    @BindView(R.id.auto_download_lyric_checkbox)
    public AppCompatCheckBox mAutoDownloadLyricCheckbox;
    @BindView(R.id.auto_download_cover_settings_checkbox)
    public AppCompatCheckBox mAutoDownloadCoverSettingsCheckbox;
    @BindView(R.id.selected_network_sub_label)
    public CustomTextView selectedNetworkSubLabel;
    @BindView(R.id.auto_download_cover_container)
    public View mAutoDownloadCoverContainer;
    @BindView(R.id.tv_sleep_timer)
    public CustomTextView currentSleepTimer;
    @BindView(R.id.appearance_settings)
    public ExpandableLayout mAppearanceSettings;
    @BindView(R.id.device_settings)
    public ExpandableLayout mDeviceSettings;
    @BindView(R.id.drive_mode_settings)
    public ExpandableLayout mDriveModeSettings;
    @BindView(R.id.network_settings)
    public ExpandableLayout mNetworkSettings;
    @BindView(R.id.iconAppearance)
    public ImageView mAppearanceIcon;
    @BindView(R.id.iconDevice)
    public ImageView mDeviceIcon;
    @BindView(R.id.iconDriveMode)
    public ImageView mDriveModeIcon;
    @BindView(R.id.iconNetwork)
    public ImageView mNetworkIcon;
    @BindView(R.id.go_pro_view)
    public View mGoProView;


    @BindView(R.id.tv_headset_control_option)
    public TextView tvHeadsetControlOption;

    /**
     * The calendar is created in onCreate before updateSleepTimerLabel runs, because that method
     * calls setTime on it.
     */
    private Calendar calendar;
    /**
     * This stays null until ensureProStatus runs. onDestroy releases it only when it is non-null.
     */
    private BillingManager proStatusChecker;
    /**
     * This is assigned in onCreate before any preference is read. Some handlers skip it and write
     * straight to AppSettings3.prefs by key.
     */
    private AppSettings3 appPrefs;

    /**
     * The dialog, its view and the two widgets below are created once in onCreate.
     * setShakeSensitive reuses them each time the dialog opens.
     */
    private AlertDialog shakeDialog;
    private View shakeDialogView;
    private CustomTextView shakeDialogOkButton;
    private SeekBar shakeSeekBar;
    @BindView(R.id.shake_sensitive)
    public View mShakeActionContainer;

    // Accessors used by the shake dialog listeners
    public AlertDialog getShakeDialog() {
        return shakeDialog;
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public CustomTextView getShakeValueLabel() {
        return shakeValueLabel;
    }

    /**
     * Returns the layout resource for the settings screen as an Object, which is the return type
     * BaseActivity declares.
     */
    @Override
    protected final Object getViewId() {
        return R.layout.activity_settings;
    }

    /**
     * Fills both drive-mode shortcut slots from DriveModeSettings. An empty package name clears a
     * slot to a placeholder icon. Any exception while loading the label or icon also clears the
     * whole slot, so a partly filled slot is never left behind.
     */
    private void updateShortcutViews() {
        DriveModeSettings first = DriveModeSettings.getInstance(SettingsActivity.this);
        String firstApp = first.getFirstApp();
        if (TextUtils.isEmpty(firstApp)) {
            clearFirstShortcut();
        } else {
            try {
                // The label is looked up by package name, so the try block covers apps that
                // DriveModeSettings cannot resolve.
                firstShortcutLabel.setText(first.getAppLabel(first.getFirstApp()));
                firstShortcutPkgName.setText(firstApp);
                firstShortcutIcon.setImageDrawable(first.getFirstIcon());
            } catch (Exception e) {
                clearFirstShortcut();
                e.printStackTrace();
            }
        }

        // The second slot repeats the first slot's logic inline, using the same placeholder
        // drawable.
        DriveModeSettings second = DriveModeSettings.getInstance(SettingsActivity.this);
        String secondApp = second.getSecondApp();
        if (TextUtils.isEmpty(secondApp)) {
            secondShortcutLabel.setText("");
            secondShortcutPkgName.setText("");
            secondShortcutIcon.setImageResource(R.drawable.ic_vector_libs);
        } else {
            try {
                secondShortcutLabel.setText(second.getAppLabel(second.getSecondApp()));
                secondShortcutPkgName.setText(secondApp);
                secondShortcutIcon.setImageDrawable(second.getSecondIcon());
            } catch (Exception e) {
                secondShortcutLabel.setText("");
                secondShortcutPkgName.setText("");
                secondShortcutIcon.setImageResource(R.drawable.ic_vector_libs);
                e.printStackTrace();
            }
        }
    }

    private void clearFirstShortcut() {
        firstShortcutLabel.setText("");
        firstShortcutPkgName.setText("");
        firstShortcutIcon.setImageResource(R.drawable.ic_vector_libs);
    }

    /**
     * The stored "sleep_timer" value is a target time in milliseconds, and -1 means no timer. Any
     * time before now, including -1, shows the turned-off text. Otherwise the remaining
     * milliseconds are formatted: for example, now plus 90,000 ms gives 1 minute and 30 seconds.
     */
    private void updateSleepTimerLabel() {
        final long targetTime = AppSettings3.prefs.getLong("sleep_timer", -1L);
        calendar.setTime(new Date(targetTime));
        final long currentTimeMillis = System.currentTimeMillis();
        if (targetTime < currentTimeMillis) {
            currentSleepTimer.setText(getString(R.string.sleep_timer_status, getString(R.string.timer_is_turned_off)));
        } else {
            long l = targetTime - currentTimeMillis;
            currentSleepTimer.setText(getString(R.string.sleep_timer_status, updateTimeRemaining(l)));
        }

    }

    // Formats the remaining time as days, hours, minutes and seconds
    private String updateTimeRemaining(long timeDiff) {
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        StringBuilder builder = new StringBuilder("");
        if (timeDiff > daysInMilli) {
            builder.append(timeDiff / daysInMilli).append(" " + getString(R.string.dd) + " ");
            timeDiff %= daysInMilli;
        }

        if (timeDiff > hoursInMilli) {
            builder.append(timeDiff / hoursInMilli).append(" " + getString(R.string.hh) + " ");
            timeDiff %= hoursInMilli;
        }

        if (timeDiff > minutesInMilli) {
            builder.append(timeDiff / minutesInMilli).append(" " + getString(R.string.mm) + " ");
            timeDiff %= minutesInMilli;
        }

        if (timeDiff > secondsInMilli) {
            builder.append(timeDiff / secondsInMilli).append(" " + getString(R.string.ss));
        }

        return builder.toString();
    }

    /**
     * The alarm is cancelled first, then the stored value is set to -1 so that the label refresh
     * shows the timer as off. An exception at any step skips the remaining steps, including the
     * toast.
     */
    @OnClick(R.id.remove_sleep_timer)
    public void cancelCurrentSleepTimer() {
        try {
            SleepReceiver.cancelSleepAlarm(getApplicationContext());
            AppSettings3.setSleepTimer(-1L);
            updateSleepTimerLabel();
            showToast(getString(R.string.removed_sleep_timer));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.change_log)
    public void changeLog() {
        try {
            new ChangeLogDialog(SettingsActivity.this, SettingsActivity.this).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses NetworkChoiceDialog with a headset listener. The dialog's context is this activity,
     * and since clicks arrive on the UI thread, runOnUiThread runs the show task immediately.
     */
    @OnClick(R.id.setting_headset_control)
    public void chooseHeadsetControl() {
        final NetworkChoiceDialog dialog = new NetworkChoiceDialog(SettingsActivity.this);
        dialog.listener = new HeadsetControlOptionListener(SettingsActivity.this);
        try {
            ((Activity) dialog.context).runOnUiThread(new NetworkChoiceShowTask(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.do_clear_cache)
    public void doClearCache() {
        new ClearCacheTask(SettingsActivity.this).execute();
    }

    /**
     * overridePendingTransition must come right after super.finish so the fade replaces the
     * default exit animation. Back and the home button both go through this method.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.go_pro_view)
    public void goPro() {
        startActivity(AppUtils.getGoProIntent(SettingsActivity.this));
    }

    /**
     * Posting to a Handler created on the main thread defers opening the policy until the current
     * click has finished.
     */
    @OnClick(R.id.go_to_policy)
    public void goToPolicy() {
        final Handler handler = new Handler();
        final Runnable mActiveLauncher = new OpenPolicyRunnable(SettingsActivity.this);
        handler.post(mActiveLauncher);
    }

    /**
     * Index 0 marks the first shortcut slot. onResume refreshes the slots when the list screen
     * returns.
     */
    @OnClick(R.id.selector_first_shortcut)
    public void makeFirstShortcutForDriveMode() {
        startActivity(new Intent(SettingsActivity.this, InstalledAppListActivity.class)
                .putExtra("shortcut_idx", 0));
    }

    /**
     * Index 1 marks the second slot, which updateShortcutViews reads through getSecondApp.
     */
    @OnClick(R.id.selector_second_shortcut)
    public void makeSecondShortcutForDriveMode() {
        startActivity(new Intent(SettingsActivity.this, InstalledAppListActivity.class)
                .putExtra("shortcut_idx", 1));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The order of these steps matters. calendar must exist before updateSleepTimerLabel,
     * ensureProStatus must run before proStatusChecker is checked for a purchase, and the shake
     * dialog widgets must be found before their text and progress are set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendar = Calendar.getInstance();
        ensureProStatus();
        setSupportActionBar(mToolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.title_activity_settings));
        }

        appPrefs = AppSettings3.getInstance(SettingsActivity.this);
        updateShortcutViews();
        shakeDialog = new AlertDialog.Builder(this).create();
        shakeDialogView = getLayoutInflater().inflate(R.layout.view_shake_settings, null, false);
        shakeValueLabel = (CustomTextView) AppUtils.findView(shakeDialogView, R.id.shake_value_label);
        shakeDialogOkButton = (CustomTextView) AppUtils.findView(shakeDialogView, R.id.shake_dialog_ok_button);
        shakeSeekBar = (SeekBar) AppUtils.findView(shakeDialogView, R.id.shake_seek_bar);


        mShakingSettingsCheckbox.setChecked(appPrefs.isShakingSettings());
        mShakeActionContainer.setEnabled(appPrefs.isShakingSettings());
        shakeValueLabel.setText(String.valueOf(appPrefs.getShakingSensitive()));
        shakeThreshold.setText(getString(R.string.shake_threshold, String.valueOf(appPrefs.getShakingSensitive())));
        // The seek bar works in tenths, so the stored sensitivity is multiplied by 10 and
        // truncated: 2.5 becomes 25 and 2.57 becomes 25.
        shakeSeekBar.setProgress((int) (appPrefs.getShakingSensitive() * 10f));
        mKeepScreenOnSettingsCheckbox.setChecked(appPrefs.isKeepScreenOn());
        mDeviceBroadcastStatus.setChecked(appPrefs.isDeviceBroadcastStatus());
        mAutoDownloadCoverSettingsCheckbox.setChecked(appPrefs.isAutoDownloadCover());
        // The stored network choice is used as an index into the sub_network_names array, so it
        // has to fall within that array's length.
        selectedNetworkSubLabel.setText(getResources().getStringArray(R.array.sub_network_names)[appPrefs.getNetworkChooser()]);
        // The network chooser row is enabled only while auto-download cover is on, which matches
        // toggleAutoDownloadCoverSettings.
        mAutoDownloadCoverContainer.setEnabled(appPrefs.isAutoDownloadCover());
        mAutoDownloadLyricCheckbox.setChecked(appPrefs.isAutoDownloadLyric());
        updateSleepTimerLabel();
        // Each section header gets a listener class that holds this activity, so it can reach the
        // matching ExpandableLayout and icon fields.
        mAppearanceSettings.getHeaderLayout().setOnClickListener(new AppearanceSectionToggleListener(SettingsActivity.this));
        mDeviceSettings.getHeaderLayout().setOnClickListener(new DeviceSectionToggleListener(SettingsActivity.this));
        mDriveModeSettings.getHeaderLayout().setOnClickListener(new DriveModeSectionToggleListener(SettingsActivity.this));
        mNetworkSettings.getHeaderLayout().setOnClickListener(new NetworkSectionToggleListener(SettingsActivity.this));
        mEnableCoverCheckBox.setChecked(appPrefs.isCoverDisplay());
        mEnableAdjustCheckbox.setChecked(appPrefs.isAdjustVolume());
        lockscreenCheckbox.setChecked(appPrefs.isEnableLockscreen());
        mEnableSwipeToCloseCheckbox.setChecked(appPrefs.isSwipeToClose());

        // The go-pro entry is hidden when the purchase is already recorded or when the in-app
        // billing service is unavailable on the device.
        if (proStatusChecker.isPurchased() || !BillingProcessor.isIabServiceAvailable(SettingsActivity.this)) {
            mGoProView.setVisibility(View.GONE);
        }

        WindowUtils.tintCheckBoxes(
                SettingsActivity.this,
                mEnableCoverCheckBox,
                mEnableAdjustCheckbox,
                lockscreenCheckbox,
                mEnableSwipeToCloseCheckbox,
                mShakingSettingsCheckbox,
                mDeviceBroadcastStatus,
                mKeepScreenOnSettingsCheckbox,
                mAutoDownloadLyricCheckbox,
                mAutoDownloadCoverSettingsCheckbox
        );

        titleAppearance
                .setCompoundDrawablesWithIntrinsicBounds(
                        AppUtils.loadDrawable(SettingsActivity.this, "ic_appearance", R.drawable.ic_appearance), null, null, null);
        titleDevice
                .setCompoundDrawablesWithIntrinsicBounds(
                        AppUtils.loadDrawable(SettingsActivity.this, "ic_device", R.drawable.ic_device), null, null, null);
        titleDriverMode
                .setCompoundDrawablesWithIntrinsicBounds(
                        AppUtils.loadDrawable(SettingsActivity.this, "ic_drive_mode_setting", R.drawable.ic_drive_mode_setting), null, null, null);
        titleWifi
                .setCompoundDrawablesWithIntrinsicBounds(
                        AppUtils.loadDrawable(SettingsActivity.this, "ic_network", R.drawable.ic_network), null, null, null);
        titleGeneral
                .setCompoundDrawablesWithIntrinsicBounds(
                        AppUtils.loadDrawable(SettingsActivity.this, "ic_general", R.drawable.ic_general), null, null, null);
        WindowUtils.makeStatusBarTranslucent(SettingsActivity.this);
    }


    /**
     * The billing helper is released before super.onDestroy. The null check covers the case where
     * onCreate failed before ensureProStatus ran.
     */
    @Override
    protected void onDestroy() {
        if (proStatusChecker != null) {
            proStatusChecker.release();
        }
        super.onDestroy();
    }

    /**
     * The platform has already toggled the checkbox, so isChecked() holds the new value to save.
     */
    @OnClick(R.id.auto_download_lyric_checkbox)
    public void onDownloadLyricChecked() {
        appPrefs.setAutoDownloadLyric(mAutoDownloadLyricCheckbox.isChecked());
    }

    /**
     * The toolbar's up arrow is handled as finish and consumed. Any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean post;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                post = true;
                break;
            default:
                post = super.onOptionsItemSelected(item);
        }
        return post;
    }

    /**
     * ensureProStatus does nothing once the checker exists. The shortcut views are refreshed here
     * so that a choice made in InstalledAppListActivity shows when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ensureProStatus();
        updateShortcutViews();
        WindowUtils.setStatusBarColor2(SettingsActivity.this);
    }

    /**
     * This is the row handler: it inverts the stored value, mirrors it on the checkbox and then
     * saves it. The checkbox handler below saves the checkbox state instead.
     */
    @OnClick(R.id.keep_screen_on_settings)
    public void onToggleKeepScreenOnLayoutSettings() {
        boolean b = !appPrefs.isKeepScreenOn();
        mKeepScreenOnSettingsCheckbox.setChecked(b);
        appPrefs.setKeepScreenOn(b);
        showToast(getString(R.string.keep_screen_on_summary));
    }

    /**
     * Shows the connection choice dialog. NetworkSubOptionListener receives the choice and has
     * access to this activity.
     */
    @OnClick(R.id.auto_download_cover_container)
    public void openDialogNetworkChooser() {
        final ConnectionChoiceDialog dialog = new ConnectionChoiceDialog(SettingsActivity.this);
        dialog.listener = new NetworkSubOptionListener(SettingsActivity.this);
        try {
            ((Activity) dialog.context).runOnUiThread(new ConnectionChoiceShowTask(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rate_app)
    public void rateApp() {
        final RatingDialog dialog = new RatingDialog(SettingsActivity.this);
        try {
            ((Activity) dialog.context).runOnUiThread(new ShowRatingDialogTask(dialog));
        } catch (Exception e) {
        }
    }

    /**
     * The same dialog and view are reused each time. Both listeners are attached again after show,
     * replacing the previous ones. The container is disabled while the shake setting is off, so
     * this normally runs only when it is on.
     */
    @OnClick(R.id.shake_sensitive)
    public void setShakeSensitive() {
        try {
            shakeDialog.setView(shakeDialogView);
            shakeDialog.show();
            shakeDialogOkButton.setOnClickListener(new ShakeSensitivitySaveListener(SettingsActivity.this));
            shakeSeekBar.setOnSeekBarChangeListener(new ShakeSensitivitySeekBarListener(SettingsActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tab_order)
    public void setupTabOrder() {
        startActivity(new Intent(SettingsActivity.this, TabOrderActivity.class));
    }

    @OnClick(R.id.enable_adjust_checkbox)
    public void toggleAdjustVolumeSettings() {
        appPrefs.setAdjustVolume(mEnableAdjustCheckbox.isChecked());
    }

    /**
     * Writes the "auto_download_cover_settings" key straight to the shared preferences rather than
     * through appPrefs, then enables or disables the network chooser row to match.
     */
    @OnClick(R.id.auto_download_cover_settings_checkbox)
    public void toggleAutoDownloadCoverSettings() {
        boolean b = mAutoDownloadCoverSettingsCheckbox.isChecked();
        AppSettings3.prefs.edit().putBoolean("auto_download_cover_settings", b).apply();
        mAutoDownloadCoverContainer.setEnabled(b);
    }

    @OnClick(R.id.auto_download_lyric_settings)
    public void toggleAutoDownloadLyricSettings() {
        final boolean b = !appPrefs.isAutoDownloadLyric();
        mAutoDownloadLyricCheckbox.setChecked(b);
        appPrefs.setAutoDownloadLyric(b);
    }

    @OnClick(R.id.device_broadcast_status_settings)
    public void toggleDeviceBroadcastStatusLayoutSettings() {
        boolean b = !appPrefs.isDeviceBroadcastStatus();
        mDeviceBroadcastStatus.setChecked(b);
        appPrefs.setDeviceBroadcastStatus(b);
    }

    @OnClick(R.id.device_broadcast_status)
    public void toggleDeviceBroadcastStatusSettings() {
        appPrefs.setDeviceBroadcastStatus(mDeviceBroadcastStatus.isChecked());
    }

    /**
     * Inverts the stored cover setting and sets the checkbox to match. The confirmation dialog
     * appears only when the new state is checked.
     */
    @OnClick(R.id.enable_track_cover_cv)
    public void toggleDisplayTrackCoverOnLayoutSettings() {
        final boolean b = !appPrefs.isCoverDisplay();
        mEnableCoverCheckBox.setChecked(b);
        appPrefs.setCoverDisplay(b);
        if (mEnableCoverCheckBox.isChecked()) {
            showConfirmDialog();
        }
    }

    /**
     * The checkbox has already toggled, so b is the new state. As with the row handler, only
     * turning it on shows the confirmation.
     */
    @OnClick(R.id.enable_track_cover)
    public void toggleDisplayTrackCoverSettings() {
        boolean b = mEnableCoverCheckBox.isChecked();
        appPrefs.setCoverDisplay(b);
        if (b) {
            showConfirmDialog();
        }
    }

    @OnClick(R.id.enable_adjust_settings)
    public void toggleEnableAdjustVolumeOnLayoutSettings() {
        final boolean b = !appPrefs.isAdjustVolume();
        mEnableAdjustCheckbox.setChecked(b);
        appPrefs.setAdjustVolume(b);
    }

    @OnClick(R.id.lockscreen_settings)
    public void toggleEnableLockScreen() {
        final boolean b = !appPrefs.isEnableLockscreen();
        lockscreenCheckbox.setChecked(b);
        appPrefs.setEnableLockscreen(b);
    }

    @OnClick(R.id.swipe_dismiss_settings)
    public void toggleEnableSwipeToCloseSettings() {
        final boolean b = !appPrefs.isSwipeToClose();
        mEnableSwipeToCloseCheckbox.setChecked(b);
        appPrefs.setSwipeToClose(b);
    }

    @OnClick(R.id.keep_screen_on_settings_checkbox)
    public void toggleKeepScreenOnSettings() {
        appPrefs.setKeepScreenOn(mKeepScreenOnSettingsCheckbox.isChecked());
        showToast(getString(R.string.keep_screen_on_summary));
    }

    @OnClick(R.id.lockscreen_checkbox)
    public void toggleLockscreenSetting() {
        appPrefs.setEnableLockscreen(lockscreenCheckbox.isChecked());
    }

    /**
     * Enables the shake sensitivity row only while shaking is on, and writes the
     * "shaking_settings" key directly to the shared preferences.
     */
    @OnClick(R.id.shaking_settings_checkbox)
    public void toggleShakeSettings() {
        boolean b = mShakingSettingsCheckbox.isChecked();
        mShakeActionContainer.setEnabled(b);
        AppSettings3.prefs.edit().putBoolean("shaking_settings", b).apply();
    }


    @OnClick(R.id.swipe_dismiss_settings_checkbox)
    public void toggleSwipeToCloseCheckbox() {
        appPrefs.setSwipeToClose(mEnableSwipeToCloseCheckbox.isChecked());
    }

    /**
     * Creates the billing helper at most once per activity instance and asks it to send the
     * purchase if needed. Both onCreate and onResume call this method.
     */
    private void ensureProStatus() {
        if (proStatusChecker == null) {
            proStatusChecker = new BillingManager(SettingsActivity.this);
            proStatusChecker.sendPurchaseIfNeeded();
        }
    }

    /**
     * The message dialog is shown with no negative button, and its action callback is a
     * DismissingActionCallback that holds this activity.
     */
    private void showConfirmDialog() {
        new MessageDialogBuilder(SettingsActivity.this)
                .inflateLayout(R.layout.view_message_dialog)
                .setTitle(getString(R.string.notify))
                .setMessage(getString(R.string.confirm_no_image_display_info))
                .setNegativeVisible(false).setActionListener(new DismissingActionCallback(SettingsActivity.this)).show();
    }

}
