/*
 * Main screen of the media app: it hosts a toolbar, a navigation drawer, a tabbed view pager and a
 * mini playback bar, all bound by Butter Knife. onCreate sets the theme, checks storage
 * permissions, builds the tabs and drawer, reads an optional external tool from preferences and
 * makes sure a FAVORITE playlist exists, recording its id. Drawer selections go through
 * handleDrawerItem, which closes the drawer and posts the chosen screen 250 ms later along with an
 * analytics event. onResume reacts to preference flags, reloading or rebuilding the tabs and
 * toggling drawer items, and the static helpers give outside classes access to the private state.
 */
package com.lanletor.media.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.lanletor.media.R;
import com.lanletor.media.core.ScanMediaService;
import com.lanletor.media.fragment.BaseFragment;
import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.playlist.PlaylistFragment;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.song.edittag.CoverSearchActivity;
import com.lanletor.media.widgets.MenuDrawerHeaderView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.lanletor.media.widgets.update.AppUpdate;
import com.lanletor.media.widgets.update.ExtTool;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.AppSettings2;
import unnamed.AppUtils;
import android.support.v4.util.ArrayMap;
import unnamed.ClearNowPlayingRunnable;
import unnamed.ConfirmClickListener;
import unnamed.CoverPicker;
import unnamed.DeviceTrackingTask;
import unnamed.FavoriteDatabase;
import unnamed.ImageCropper;
import unnamed.ImageInvalidateCallback;
import unnamed.LaunchOrInstallAppRunnable;
import unnamed.LifeActivityPrefs;
import unnamed.Logger2;
import unnamed.MainActivityUpdateRunnable;
import unnamed.NavigationItemListener;
import unnamed.OpenAboutRunnable;
import unnamed.OpenDriveModeRunnable;
import unnamed.OpenDuplicateRemovalRunnable;
import unnamed.OpenEqualizerRunnable;
import unnamed.OpenFavoriteOnlineRunnable;
import unnamed.OpenFavoritesRunnable;
import unnamed.OpenFeedbackRunnable;
import unnamed.OpenLrcPreviewRunnable;
import unnamed.OpenMostPlayedRunnable;
import unnamed.OpenPremiumRunnable;
import unnamed.OpenSettingsRunnable;
import unnamed.OpenVisualizerRunnable;
import unnamed.PageChangeListener;
import unnamed.PlaybackActivity;
import unnamed.PlaybackService;
import unnamed.PlaylistRepository;
import unnamed.RemoveAdsPrefs;
import unnamed.SaveTracksThread;
import unnamed.SettingsStore;
import unnamed.ShowNavigationRunnable;
import unnamed.SleepTimerListener;
import unnamed.StartupChecker;
import unnamed.StorageConfig;
import unnamed.TabPagerAdapter;
import unnamed.ThemeClickListener;
import unnamed.UpdateNowPlayingRunnable;
import unnamed.WindowUtils;

public class MainActivity extends PlaybackActivity {
    @BindView(R.id.smaterialup_drawer)
    public DrawerLayout mDrawerLayout;

    @BindView(R.id.navigation)
    public NavigationView mNavigationView;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.sid_pager)
    public ViewPager mViewPager;

    @BindView(R.id.sliding_tabs)
    public SmartTabLayout mTabSong;

    @BindView(R.id.layout_miniplayback)
    public MiniPlaybackView mLayoutMiniPlayback;
    /**
     * Id of the FAVORITE playlist; -1 means none could be found or created, and onCreate persists
     * it only when it differs from -1.
     */
    private long favoriteIdValue = -1L;
    /**
     * Created during construction, so it posts to the thread that built the activity; used for the
     * delayed drawer actions and the navigation runnable.
     */
    private Handler handler = new Handler();
    private TabPagerAdapter pagerAdapter;
    /**
     * Tab index to title; setupViewPager seeds index 0 with "CACHED", and onResume clears the map
     * before each rebuild.
     */
    private Map<Integer, String> tabTitles = new ArrayMap<>();
    private MenuDrawerHeaderView headerView;
    /**
     * Set by the first back press; while it stays true, the next press leaves the activity.
     */
    private boolean backPressed = false;
    /**
     * Records whether this screen is live: true from onStart, false in onDestroy.
     */
    private LifeActivityPrefs screenTracker;
    /**
     * Source of the is_remove flag checked in onResume.
     */
    private RemoveAdsPrefs settings;
    /**
     * Source of the tab_changed flag checked in onResume.
     */
    private SettingsStore tabSettings;
    /**
     * Null when no ext_tool preference is stored; onResume then hides the drawer item for it.
     */
    private ExtTool extTool;

    /**
     * Static accessor for the favorite playlist id, so code outside this class can read the
     * private field.
     */
    public static long getFavoriteId(MainActivity activity) {
        return activity.favoriteIdValue;
    }

    /**
     * Wires the drawer's item selection to a NavigationItemListener holding this activity.
     */
    public static void setNavigationListener(MainActivity activity, NavigationView view) {
        view.setNavigationItemSelectedListener(new NavigationItemListener(activity));
    }

    /**
     * Each known item posts its runnable 250 ms later and sends one analytics event. The drawer
     * closes right after the switch in every case, unknown ids included, so it begins closing
     * before the new screen opens. Any exception, including one from closeDrawers, is printed and
     * dropped.
     */
    public static void handleDrawerItem(MainActivity activity, MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.navmenu_removeads: {
                    activity.handler.postDelayed(new OpenPremiumRunnable(activity), 250L);
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_PREMIUM_PAGE");
                    break;
                }
                case R.id.navmenu_favorite:
                    // A failure posting this runnable is printed but does not stop the analytics
                    // event below.
                    try {
                        activity.handler.postDelayed(new OpenFavoritesRunnable(activity), 250L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_FAVORITE");
                    break;
                case R.id.navmenu_most_played: {
                    activity.handler.postDelayed(new OpenMostPlayedRunnable(activity), 250L);
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_MOSTPLAYED");
                    break;
                }
                case R.id.navmenu_favorite_online: {
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_FAV_ONLINE");
                    activity.handler.postDelayed(new OpenFavoriteOnlineRunnable(activity), 250L);
                    break;
                }
                case R.id.navmenu_duplicate: {
                    activity.handler.postDelayed(new OpenDuplicateRemovalRunnable(activity), 250L);
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_DUPLICATE_TRACK");
                    break;
                }
                case R.id.navmenu_drive_mode: {
                    activity.handler.postDelayed(new OpenDriveModeRunnable(activity), 250L);
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_DRIVE_MODE");
                    break;
                }
                case R.id.navmenu_equalizer: {
                    activity.handler.postDelayed(new OpenEqualizerRunnable(activity), 250L);
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_EQUALIZER");
                    break;
                }
                case R.id.navmenu_visualizer:
                    // A failure here is dropped without printing, and the event is still sent.
                    try {
                        activity.handler.postDelayed(new OpenVisualizerRunnable(activity), 250L);
                    } catch (Exception e) {
                    }
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_VISUALIZER");
                    break;
                case R.id.navmenu_lyric: {
                    activity.handler.postDelayed(new OpenLrcPreviewRunnable(activity), 250L);
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_LYRIC_EVERY_WHERE");
                    break;
                }
                case R.id.navmenu_install_magic: {
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_CONVERTAPP");
                    activity.handler.postDelayed(new LaunchOrInstallAppRunnable(activity), 250L);
                    break;
                }
                case R.id.navmenu_setting: {
                    activity.handler.postDelayed(new OpenSettingsRunnable(activity), 250L);
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_SETTING");
                    break;
                }
                case R.id.navmenu_support: {
                    activity.handler.postDelayed(new OpenFeedbackRunnable(activity), 250L);
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_SUPPORT_CENTER");
                    break;
                }
                case R.id.navmenu_community: {
                    AnalyticsTracker.getInstance(activity).sendEvent(activity, "MAIN ACTIVITY", "ACTION_GOTO_COMMUNITY");
                    activity.handler.postDelayed(new OpenAboutRunnable(activity), 250L);
                    break;
                }
                default:
                    break;
            }
            activity.mDrawerLayout.closeDrawers();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context for the intent; overridePendingTransition must follow
     * startActivity directly to apply the push-left animation to that transition.
     */
    public static void startActivityWithAnimation(MainActivity activity, Class c, Bundle bundle) {
        activity.startActivity(AppUtils.createIntent(activity.getApplicationContext(), c, bundle));
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Resets the double-back flag so the next back press shows the exit prompt again; the result
     * is always false.
     */
    public static boolean clearBackPressed(MainActivity activity, boolean z) {
        activity.backPressed = false;
        return false;
    }

    /**
     * Returns the field itself, so changes made by the caller change this activity's titles.
     */
    public static Map getTabTitles(MainActivity activity) {
        return activity.tabTitles;
    }

    /**
     * Null tracks are ignored; runOnUiThread runs the update at once when already on the main
     * thread and otherwise queues it there.
     */
    private void updateTrackInfo(TrackInfo trackInfo) {

        try {
            if (trackInfo != null) {
                runOnUiThread(
                        new UpdateNowPlayingRunnable(this, trackInfo));
            }
        } catch (Exception localException) {

        }
    }

    /**
     * Static accessors for the pager adapter, drawer header and external tool; each is still null
     * before its setup step has run.
     */
    public static TabPagerAdapter getPagerAdapter(MainActivity activity) {
        return activity.pagerAdapter;
    }

    public static MenuDrawerHeaderView getHeaderView(MainActivity activity) {
        return activity.headerView;
    }

    public static ExtTool getExtTool(MainActivity activity) {
        return activity.extTool;
    }

    // Builds the tabs and drawer, then shows the onboarding screens on first launch.
    private void setupScreen() {
        setupViewPager();
        setupNavigationView();
        // FIRST_START defaults to true, so a missing preference counts as the first launch; it is
        // written false right after onboarding starts, so onboarding appears once.
        SharedPreferences sharedPreferences = getSharedPreferences("FIRST_START_PREF", MODE_PRIVATE);
        if (sharedPreferences.getBoolean("FIRST_START", true)) {
            startActivity(new Intent(this, OnBoardingActivity.class));
            sharedPreferences.edit().putBoolean("FIRST_START", false).apply();
        }
    }

    private void setupToolbar() {
        try {
            setSupportActionBar(this.mToolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                // The up indicator becomes a menu icon; pressing it reaches onOptionsItemSelected
                // as android.R.id.home, which opens the drawer.
                supportActionBar.setHomeAsUpIndicator(
                        AppUtils.getDrawable(this, "ic_menu", R.drawable.ic_menu));
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    private void setupViewPager() {
        try {
            this.pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
            this.mViewPager.setAdapter(this.pagerAdapter);
            // The limit equals the tab count, so every page stays built while the user swipes;
            // with five tabs, none is destroyed.
            this.mViewPager.setOffscreenPageLimit(this.pagerAdapter.getCount());
            this.mTabSong.setViewPager(this.mViewPager);
            // setupViewPager runs again from onResume after the map is cleared, so index 0 is
            // seeded on each build.
            this.tabTitles.put(0, "CACHED");
            this.mTabSong.setOnPageChangeListener(new PageChangeListener(this));
        } catch (Exception localException) {

        }
    }

    private void setupNavigationView() {
        try {
            this.headerView = new MenuDrawerHeaderView(this);
            this.mNavigationView.addHeaderView(this.headerView);
            if (this.mNavigationView != null) {
                // The first child of the NavigationView is taken as its menu list, and its
                // scrollbar is hidden.
                NavigationMenuView navigationMenuView = (NavigationMenuView) this.mNavigationView.getChildAt(0);
                if (navigationMenuView != null) {
                    navigationMenuView.setVerticalScrollBarEnabled(false);
                }
            }
            this.headerView.setOnClickListener(new ThemeClickListener(this));
            // A null tint list keeps each menu icon in its own colors instead of one shared tint.
            this.mNavigationView.setItemIconTintList(null);
            this.mNavigationView.getMenu().findItem(R.id.navmenu_library).setChecked(true);
            // Runs 700 ms after the header, listener and checked item are in place.
            this.handler.postDelayed(new ShowNavigationRunnable(this), 700L);
        } catch (Exception localException) {
        }
    }

    /**
     * The parent handles the change first, then the mini playback display is refreshed; a null
     * track leaves it as is.
     */
    public final void onTrackChanged(TrackInfo TrackInfo) {
        super.onTrackChanged(TrackInfo);
        try {
            updateTrackInfo(TrackInfo);
        } catch (Exception localException) {
        }
    }

    /**
     * Layout id boxed to Integer because the method's return type is Object.
     */
    protected final Object getViewId() {
        return Integer.valueOf(R.layout.main_activity);
    }

    /**
     * Each color and drawable is looked up by a name with a resource id beside it. The progress
     * drawable is swapped and both views invalidated so the new look is drawn at once. A failure
     * skips the remaining steps and is printed.
     */
    public final void applyThemeColors() {
        super.applyThemeColors();
        try {
            WindowUtils.makeStatusBarTranslucent(this);
            this.mTabSong.setSelectedIndicatorColors(AppUtils.getColorByName(this, "momo_indicator_color", R.color.accent_material_light));
            applyThemeAttr(this.mTabSong, "background", R.color.primary_material_light);
            this.mNavigationView.setBackgroundColor(AppUtils.getColorByName(this, "momo_nav_background", R.color.index1));
            this.mNavigationView.setItemBackground(AppUtils.getDrawable(this, "momo_activated_drawer", R.drawable.item_drawer_background));


            this.mLayoutMiniPlayback.mSongProgress.setProgressDrawable(AppUtils.getDrawable(mLayoutMiniPlayback.getContext(), "progress", R.drawable.progress));
            this.mLayoutMiniPlayback.mSongProgress.invalidate();
            this.mLayoutMiniPlayback.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final Toolbar getToolbar() {
        return this.mToolbar;
    }

    public final MiniPlaybackView getMiniPlaybackView() {
        return this.mLayoutMiniPlayback;
    }

    protected final void updateMiniPlaybackView() {
        super.updateMiniPlaybackView();
        // Uses the track PlaybackService currently holds; null means nothing is shown.
        updateTrackInfo(PlaybackService.getCurrentTrack());
    }

    public final void onReady() {
        super.onReady();
        showMessage(getString(R.string.msg_playback_service_connected));
    }

    public final void onPlaybackStopped() {
        super.onPlaybackStopped();
        try {
            // Clears the now-playing display on the main thread.
            runOnUiThread(new ClearNowPlayingRunnable(this));
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        // Results fall into three groups: cover pick and crop only when the result is OK, a crop
        // error when request 69 returns response 96, and the cover search result, whose check is
        // independent of the first two.
        if (responseCode == RESULT_OK) {
            if (requestCode == CoverPicker.REQUEST_PICK_COVER) {
                if (intent != null) {
                    try {
                        // -1 means no cover target was set, so the crop is not started.
                        if (CoverPicker.getCoverId() == -1L) {
                            showMessage(getString(R.string.msg_cant_change_cover));
                            return;
                        }
                        Uri inputUri = intent.getData();

                        // The crop target is named by the cover id in the temp dir, e.g. id 42
                        // gives tempDir/42; Picasso's cached image of that file is invalidated and
                        // the old file deleted so the new crop is not shadowed by the previous
                        // one.
                        File destFile = new File(StorageConfig.paths.tempDir, String.valueOf(CoverPicker.getCoverId()));
                        Picasso.with(this).invalidate(destFile);
                        AppUtils.deleteFile(destFile);

                        ImageCropper.of(inputUri, Uri.fromFile(destFile)).start(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage(getString(R.string.msg_cant_change_cover));
                    }
                }
            }

            // Request 69 is the one whose data ImageCropper.getOutput reads; after that output is
            // logged, the playlist fragment reloads its data.
            if (requestCode == 69) {
                Logger2.logInfo(ImageCropper.getOutput(intent).toString());
                try {
                    PlaylistFragment.getSingleton().loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 69 && responseCode == 96) {
            showMessage(getString(R.string.msg_cant_change_cover));
        }

        // Not nested in the RESULT_OK branch above, so it is checked for every result; it acts
        // only on OK with data.
        if (requestCode == CoverSearchActivity.requestSearchCover) {
            if (responseCode == RESULT_OK && intent != null) {
                String coverLocation;
                String id;
                File coverFolder;
                boolean isArtist;

                try {
                    coverLocation = intent.getStringExtra("cover_path");
                    id = intent.getStringExtra("id");
                    // is_artist defaults to true when the extra is missing, so such an intent
                    // saves into the artist folder.
                    isArtist = intent.getBooleanExtra("is_artist", true);

                    coverFolder = isArtist ?
                            StorageConfig.paths.artistCoverDir : StorageConfig.paths.albumCoverDir;

                    // E.g. id "7" as an artist cover gives artistCoverDir/7.zzzzzz; the callback
                    // receives the same kind and id.
                    File destFile = new File(coverFolder + File.separator + id + ".zzzzzz");

                    // Any exception from reading the extras or starting the download is dropped
                    // without a message.
                    AppUtils.downloadFile(
                            coverLocation, destFile,
                            new ImageInvalidateCallback(this, isArtist, id));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * An open drawer is closed first. Otherwise the first press sets backPressed and shows the
     * exit prompt, and a later press while the flag is still true runs the normal back behaviour;
     * clearBackPressed resets it, and MainActivityUpdateRunnable is posted 2000 ms after the first
     * press.
     */
    public void onBackPressed() {
        try {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawers();
            } else if (backPressed) {
                super.onBackPressed();
            } else {
                backPressed = true;
                Toast.makeText(this, getString(R.string.prompt_exit), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new MainActivityUpdateRunnable(this), 2000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so views inflated from here on use it.
        setTheme(R.style.Theme_Amber);
        super.onCreate(bundle);

        AnalyticsTracker.getInstance(this).sendEvent(this, "MAIN_ACTIVITY", "ACTION_MAIN");
        this.screenTracker = new LifeActivityPrefs(this);

        // From API 21 the system UI flags are set and the status bar color is set to 0, which is
        // fully transparent in ARGB.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
            getWindow().setStatusBarColor(0);
        }

        setupToolbar();
        boolean hasPermission;

        // Before API 23 storage permissions are granted at install, so no check is made; from then
        // on both read and write must already be granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            hasPermission = true;
        } else {
            hasPermission = false;
        }

        // Without permission the screen setup waits; onRequestPermissionsResult builds it when
        // request 0 comes back granted.
        if (hasPermission) {
            setupScreen();
        } else {
            AppUtils.initStorage(this);
        }

        // Both stores are read in onResume, which follows onCreate, so they are set in time even
        // though they come after the screen setup.
        this.settings = RemoveAdsPrefs.getInstance(this);
        this.tabSettings = SettingsStore.getInstance(this);

        AppUpdate.check(this);

        // Started only when AppUtils reports a connection.
        if (AppUtils.isConnected(this)) {
            new DeviceTrackingTask(this).runIfDue();
        }

        // Stored as "title|package|link"
        String extToolValue = AppSettings2.getInstance(this).preferences.getString("ext_tool", "");
        ExtTool tool;
        // An empty or missing preference leaves extTool null.
        if (TextUtils.isEmpty(extToolValue)) {
            tool = null;
        } else {
            // split takes a regex, so the pipe is escaped. The limit -1 keeps trailing empty
            // fields, so "Tool|pkg|" gives three parts, the link empty.
            String[] parts = extToolValue.split("\\|", -1);
            tool = new ExtTool();
            tool.setAppTitle(parts[0]);
            tool.setPackageName(parts[1]);
            tool.setAppLink(parts[2]);
        }
        this.extTool = tool;

        try {
            // Looks up the FAVORITE playlist and creates it when the lookup returns -1; if
            // creating also yields -1, neither the preference write nor the favorites save
            // happens.
            this.favoriteIdValue = PlaylistRepository.getPlaylistId(this, "FAVORITE");

            if (this.favoriteIdValue == -1L) {
                this.favoriteIdValue = PlaylistRepository.createPlaylist(this, "FAVORITE");
            }

            if (this.favoriteIdValue != -1L) {
                try {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("favorite_id", this.favoriteIdValue).apply();
                } catch (Exception localException) {
                }
            }

            if (this.favoriteIdValue != -1L) {
                // Favorites from FavoriteDatabase are handed to a SaveTracksThread only when there
                // are some, on its own thread so onCreate does not wait for it.
                ArrayList<TrackInfo> data = FavoriteDatabase.getInstance().getFavorites();
                if (!data.isEmpty()) {
                    new SaveTracksThread(this, data).start();
                }
            }
        } catch (Exception localException1) {
        }

        // Runs in every case, even when screen setup is deferred, since it only restyles the bound
        // views.
        applyThemeColors();
        StartupChecker startupChecker = new StartupChecker(this, this);
        // The dialog is shown only when the installed version is lower than the required one.
        if (startupChecker.installedVersion < startupChecker.requiredVersion) {
            startupChecker.createDialog().show();
        }
    }

    public boolean onCreateOptionsMenu(Menu paramMenu) {
        getMenuInflater().inflate(R.menu.main, paramMenu);

        // The search item's icon is replaced after inflation with a drawable looked up by name.
        paramMenu.findItem(R.id.action_voice_search).setIcon(AppUtils.getDrawable(this, "ic_action_search", R.drawable.ic_action_search));

        return super.onCreateOptionsMenu(paramMenu);
    }

    /**
     * Cache-clearing failures are ignored so the tracker update and super.onDestroy still run; the
     * flag set true in onStart goes back to false here, not in onStop.
     */
    protected void onDestroy() {
        try {
            AppUtils.clearCache();
        } catch (Exception ignored) {
        }
        this.screenTracker.saveBoolean("main_activity", false);
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        switch (itemId) {
            case android.R.id.home: {
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
            }
            case R.id.action_voice_search: {
                startActivity(AppUtils.createIntent(this, SearchActivity.class, new Bundle()));
                return true;
            }
            case R.id.mnuSleepTime: {
                Calendar calendar = Calendar.getInstance();
                try {
                    // The picker opens at the current hour and minute, and SleepTimerListener
                    // receives the same Calendar; it stays open after a minute tap, and even on
                    // failure the menu item counts as handled.
                    TimePickerDialog newInstance = TimePickerDialog.newInstance(new SleepTimerListener(this, calendar), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, true);
                    newInstance.setCloseOnSingleTapMinute(false);
                    newInstance.show(getSupportFragmentManager(), "timepicker");
                } catch (Exception ignored) {
                }
                return true;
            }
            case R.id.mnu_volume: {
                ((AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                return true;
            }
            case R.id.mnu_rescan: {
                // Starts the media scan service with its scanner action string.
                startService(new Intent(this, ScanMediaService.class).setAction("com.sgapp.media.ACTION_SCANNER"));
                return true;
            }
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
        }
    }

    /**
     * Only request 0 is handled here, and only its first result is checked; an empty result array
     * throws and is swallowed with every other exception. Denial shows a confirm dialog instead of
     * building the screen.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            if (requestCode == 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupScreen();
                } else {
                    AppUtils.showConfirmDialog(this, getString(R.string.prompt_exit_app), getString(R.string.str_confirm_permission), new ConfirmClickListener(this));
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e) {
        }
    }

    protected void onResume() {
        super.onResume();

        try {
            // is_remove triggers a reload of every tab's data, each tab's failure printed
            // separately so the rest still load; the flag is then cleared so the reload happens
            // once.
            if (this.settings.prefs.getBoolean("is_remove", false)) {
                try {
                    for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                        try {
                            ((BaseFragment) this.pagerAdapter.getItem(i)).loadData();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
                this.settings.setRemoved(false);
            }

            // tab_changed rebuilds the pager; the titles are cleared first because setupViewPager
            // seeds them again.
            if (this.tabSettings.prefs.getBoolean("tab_changed", false)) {
                this.tabTitles.clear();
                setupViewPager();
                this.tabSettings.setTabChanged(false);
            }

            try {
                // The item is hidden when no external tool is configured and otherwise shown under
                // the tool's title.
                MenuItem installMagicItem = this.mNavigationView.getMenu().findItem(R.id.navmenu_install_magic);
                if (this.extTool == null) {
                    installMagicItem.setVisible(false);
                } else {
                    installMagicItem.setVisible(true);
                    installMagicItem.setTitle(this.extTool.getAppTitle());
                }
            } catch (Exception localException1) {
                localException1.printStackTrace();
            }

            try {
                // Remove-ads is hidden when billing is unavailable or isBinderConnected is true,
                // and shown only when billing is available and the binder is not connected.
                MenuItem removeAdsItem = this.mNavigationView.getMenu().findItem(R.id.navmenu_removeads);
                if (BillingProcessor.isIabServiceAvailable(this)) {
                    if (isBinderConnected()) {
                        removeAdsItem.setVisible(false);
                    } else {
                        removeAdsItem.setVisible(true);
                    }
                } else {
                    removeAdsItem.setVisible(false);
                }
            } catch (Exception localException2) {
                localException2.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onStart() {
        super.onStart();
        // Marks this screen as active; onDestroy sets it back to false.
        this.screenTracker.saveBoolean("main_activity", true);
    }
}
