/*
 * Runs the full-screen drive-mode player: it shows the current track's artwork with a circular
 * seek bar, a play/pause button, next/previous buttons, two app shortcut slots and a
 * gesture-driven volume control. Playback state comes from PlaybackService's static methods and
 * from the player callbacks inherited from PlaybackActivity. Those callbacks start and stop
 * progressUpdater on a shared Handler and swap the play/pause drawable. The shortcut slots read
 * and launch apps through DriveModeSettings, and a long press on an assigned slot fans out an
 * ArcLayout of installed-app icons that can be collapsed again. Helper classes reach private
 * fields through the public static accessors.
 */
package com.lanletor.media.drivemode;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.melnykov.fab.FloatingActionButton;
import com.lanletor.media.R;
import com.lanletor.media.playback.GestureDetectorView;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.CircularSeekBar;
import com.lanletor.media.widgets.CustomTextView;
import com.lanletor.media.widgets.playpauseview.PlayPauseDrawable;
import com.ogaclejapan.arclayout.ArcLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings3;
import unnamed.AppUtils;
import unnamed.AppInfoLoadTask;
import unnamed.ArtworkUpdateRunnable;
import unnamed.CircularSeekBarListener;
import unnamed.DriveModeHideRunnable;
import unnamed.DriveModeListCallback;
import unnamed.DriveModeSettings;
import unnamed.DriveModeStartRunnable;
import unnamed.DriveModeSwipeListener;
import unnamed.DriveModeVolumeController;
import unnamed.GuideBuilder;
import unnamed.MenuHideAnimatorListener;
import unnamed.NoOpRunnable;
import unnamed.PlaybackActivity;
import unnamed.PlayerAction;
import unnamed.PlaybackService;
import unnamed.ProgressUpdateRunnable;
import unnamed.AppPickClickListener;
import unnamed.ViewSlideBackAnimatorListener;
import unnamed.VisualizerLaunchListener;
import unnamed.WindowUtils;

public class DriveModeActivity extends PlaybackActivity {
    /**
     * Obtained in onCreate; supplies the two shortcut slots, their icons and their launch intents.
     */
    private DriveModeSettings shortcutManager;
    /**
     * Null until setInstalledApps is called; onCreate starts an AppInfoLoadTask with a
     * DriveModeListCallback, and the long-press handlers read this list.
     */
    private List<PackageInfo> installedApps;

    @BindView(R.id.bg_image)
    public ImageView mBgImage;

    @BindView(R.id.bg_shadow)
    public ImageView mBgShadow;

    @BindView(R.id.btn_play_queue)
    public ImageButton mBtnPlayQueue;

    @BindView(R.id.btn_visualizer)
    public ImageButton mBtnVisualizer;

    @BindView(R.id.track_title)
    public CustomTextView mTrackTitle;

    @BindView(R.id.sub_title)
    public CustomTextView mSubTitle;

    @BindView(R.id.circular_seekbar)
    public CircularSeekBar mCircularSeekBar;

    @BindView(R.id.play_pause_floating)
    public FloatingActionButton playPauseFloating;
    /**
     * Created in onCreate and shown by playPauseFloating; setPlaying morphs it between its play
     * and pause shapes.
     */
    private PlayPauseDrawable playPauseDrawable;

    @BindView(R.id.swipe_back_layout)
    public SwipeBackLayout mSwipeBackLayout;

    @BindView(R.id.track_duration)
    public TextView mTrackDuration;

    @BindView(R.id.iv_artwork)
    public ImageView mArtwork;

    @BindView(R.id.iv_first_app)
    public ImageView mFirstAppImg;

    @BindView(R.id.iv_second_app)
    public ImageView mSecondAppImg;

    @BindView(R.id.rl_menu_layout)
    public View mMenuLayout;

    @BindView(R.id.arc_layout)
    public ArcLayout mArcLayout;

    @BindView(R.id.layout_bottom)
    public View mLayoutBottom;

    @BindView(R.id.deteture_view)
    public GestureDetectorView mGestureDetectorView;

    /**
     * Assigned in onCreate after onNewIntent has already run, so nothing reached from onNewIntent
     * can use it yet.
     */
    private Handler handler;
    /**
     * Built by the field initializer, before onCreate; the playback callbacks post it to and
     * remove it from handler.
     */
    private Runnable progressUpdater = new ProgressUpdateRunnable(this);
    private AppSettings3 settings;
    /**
     * Zero until fitArtworkToSeekBar copies the seek bar's laid-out size.
     */
    private int artworkWidth = 0;
    private int artworkHeight = 0;
    /**
     * Used as mLayoutBottom's bottom padding; stays 0 when no navigation bar is reported.
     */
    private int navigationBarHeight;
    /**
     * Uptime in milliseconds of the most recent transport tap, shared by play/pause, next and
     * previous.
     */
    private long lastTapTime;

    private Animation firstAnimation;
    private Animation secondAnimation;

    // Accessors used by the helper classes outside this package
    public static Animation setFirstAnimation(DriveModeActivity activity, Animation animation) {
        activity.firstAnimation = animation;
        return animation;
    }

    /**
     * Raw List type: any list is stored as installedApps without checking its elements, and the
     * long-press handlers later cast its sublists to List<PackageInfo>.
     */
    public static List setInstalledApps(DriveModeActivity activity, List apps) {
        activity.installedApps = apps;
        return apps;
    }

    /**
     * Posts progressUpdater once, and only while playing.
     */
    public static void requestPlaybackUiRefresh(DriveModeActivity activity) {
        activity.refreshPlaybackUi();
    }

    public static void showPlayingState(DriveModeActivity activity, boolean playing) {
        activity.setPlaying(playing);
    }

    public static Animation setSecondAnimation(DriveModeActivity activity, Animation animation) {
        activity.secondAnimation = animation;
        return animation;
    }

    /**
     * getWidth and getHeight are 0 before the seek bar is laid out, so this must be called after
     * layout. requestLayout is not called here, so the new artwork size takes effect on the next
     * layout pass.
     */
    public static void fitArtworkToSeekBar(DriveModeActivity activity) {
        activity.artworkWidth = activity.mCircularSeekBar.getWidth();
        activity.artworkHeight = activity.mCircularSeekBar.getHeight();
        activity.mArtwork.getLayoutParams().width = activity.artworkWidth;
        activity.mArtwork.getLayoutParams().height = activity.artworkHeight;
    }

    public static Handler getHandler(DriveModeActivity activity) {
        return activity.handler;
    }

    public static Animation getSecondAnimation(DriveModeActivity activity) {
        return activity.secondAnimation;
    }

    public static Animation getFirstAnimation(DriveModeActivity activity) {
        return activity.firstAnimation;
    }

    public static DriveModeSettings getShortcutManager(DriveModeActivity activity) {
        return activity.shortcutManager;
    }

    /**
     * Runs the arc menu's collapse animation.
     */
    public static void hideArcMenu(DriveModeActivity activity) {
        activity.collapseArcMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before onNewIntent, so anything reached from there can already read the
        // shortcut slots.
        shortcutManager = DriveModeSettings.getInstance(this);
        onNewIntent(getIntent());

        handler = new Handler();
        settings = AppSettings3.getInstance(this);
		
        WindowUtils.applyStatusBarPadding(this, R.id.layout_top);
        WindowUtils.setNavigationBarTransparent(this);
        // Reset to 0 and raised only when a navigation bar exists, so the bottom controls clear
        // the transparent bar without gaining padding on devices that have none.
        navigationBarHeight = 0;
		
        if (WindowUtils.hasNavigationBar(this)) {
            navigationBarHeight = WindowUtils.getNavigationBarHeight(this);
        }

        // Follows the static setting each time the activity is created; the flag is cleared
        // explicitly otherwise.
        if (AppSettings3.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Hidden, so openPlayQueue is unreachable unless something makes this button visible
        // again.
        mBtnPlayQueue.setVisibility(View.GONE);

        mCircularSeekBar.setOnSeekBarChangeListener(new CircularSeekBarListener(this));

        playPauseDrawable = new PlayPauseDrawable(this);
        // 45 dp converted to pixels for the pause bars.
        playPauseDrawable.setPauseBarHeight(AppUtils.dpToPx(this, 45.0F));
		
        playPauseFloating.setImageDrawable(playPauseDrawable);
		
        // setElevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            playPauseFloating.setElevation(0);
        }

        // Sets the icon from the service's current state before any player callback arrives.
        setPlaying(PlaybackService.isPlaying());

        mLayoutBottom.setPadding(0, 0, 0, navigationBarHeight);

        mSwipeBackLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        mSwipeBackLayout.setOnSwipeBackListener(new DriveModeSwipeListener(this));

        // post runs the runnable once the seek bar is attached and laid out, when its size is
        // known.
        mCircularSeekBar.post(new DriveModeHideRunnable(this));
        mBtnVisualizer.setOnClickListener(new VisualizerLaunchListener(this));
        new AppInfoLoadTask(this, new DriveModeListCallback(this)).execute();

        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The gesture view's maximum is set to the music stream's maximum volume index, and the
        // controller receives the AudioManager for that stream.
        mGestureDetectorView.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mGestureDetectorView.setOnValueChangeListener(new DriveModeVolumeController(this, audioManager));

        showAddAppGuide();
    }

    @OnClick(R.id.iv_first_app)
    public void onFirstAppPressed() {
        try {
            if (TextUtils.isEmpty(shortcutManager.getFirstApp())) {
                startActivity(AppUtils.createIntent(this, InstalledAppListActivity.class, null)
                        .putExtra("shortcut_idx", 0));
            } else {
                startActivity(shortcutManager.getLaunchIntent(shortcutManager.getFirstApp()));
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @OnLongClick(R.id.iv_first_app)
    public boolean onLongFirstAppPressed() {
        try {
            if (!TextUtils.isEmpty(shortcutManager.getFirstApp())) {
                showArcMenu(0, (List<PackageInfo>)AppUtils.splitList(AppUtils.limitList(installedApps, 10), 2).get(0));
            }
        } catch (Exception e) { e.printStackTrace(); }

        return true;
    }

    @OnClick(R.id.iv_second_app)
    public void onSecondAppPressed() {
        try {
            if (TextUtils.isEmpty(shortcutManager.getSecondApp())) {
                startActivity(AppUtils.createIntent(this, InstalledAppListActivity.class, null)
                        .putExtra("shortcut_idx", 1));
            } else {
                startActivity(shortcutManager.getLaunchIntent(shortcutManager.getSecondApp()));
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @OnLongClick(R.id.iv_second_app)
    public boolean onLongSecondAppPressed() {
        try {
            if (!TextUtils.isEmpty(shortcutManager.getSecondApp())) {
                showArcMenu(1, (List<PackageInfo>)AppUtils.splitList(AppUtils.limitList(installedApps, 10), 2).get(1));
            }
        } catch (Exception e) { e.printStackTrace(); }

        return true;
    }

    @OnClick(R.id.arc_layout)
    public void hideArcLayout() {
        collapseArcMenu();
    }

    /**
     * Makes the menu visible, fills each arc child in child order with an icon from appList, and
     * sets a pick listener that carries the slot index and the app. Each child is first moved onto
     * mFirstAppImg's position, for both slots, then animated back to its own place while turning
     * 720 degrees, which is two full turns. For example, mFirstAppImg at x 40 and a child at x 200
     * give a translationX of -160 that animates to 0.
     */
    private void showArcMenu(int index, List<PackageInfo> appList) {
        mMenuLayout.setVisibility(View.VISIBLE);

        List<Animator> animList = new ArrayList<>(0);

        // If appList has fewer entries than the layout has children, appList.get throws and the
        // catch ends the loop. Only the animators built so far are started, and the remaining
        // children keep their previous icons.
        try {
            for (int u = 0; u < mArcLayout.getChildCount(); u++) {
                ImageView iconView = (ImageView) mArcLayout.getChildAt(u);
                PackageInfo app = appList.get(u);

                iconView.setImageDrawable(app.applicationInfo.loadIcon(getPackageManager()));
                iconView.setOnClickListener(new AppPickClickListener(this, index, app));

                View view = mArcLayout.getChildAt(u);
                float x = mFirstAppImg.getX() - view.getX();
                float y = mFirstAppImg.getY() - view.getY();
                // The rotation is reset so the first frame matches the animation's start value.
                view.setRotation(0f);
                view.setTranslationX(x);
                view.setTranslationY(y);

                //Also apply some animations since we are at it
                Animator scaleX = ObjectAnimator.ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat("rotation", 0.0f, 720.0f),
                        PropertyValuesHolder.ofFloat("translationX", x, 0),
                        PropertyValuesHolder.ofFloat("translationY", y, 0));

                animList.add(scaleX);
            }
        } catch (Exception e) { e.printStackTrace(); }

        // All animators run together for 400 ms; OvershootInterpolator carries the icons slightly
        // past their final spot before they settle.
        AnimatorSet animation = new AnimatorSet();
        animation.setDuration(400);
        animation.setInterpolator(new OvershootInterpolator());
        animation.playTogether(animList);
        animation.start();
    }

    /**
     * Shows a hint anchored on the given shortcut view after 400 ms; both slots pass the same
     * setShowOnceId value. Any exception is swallowed without a trace.
     */
    private void showChangeAppGuide(final View view) {
        try {
            new GuideBuilder(this)
                    .setContentText(getString(R.string.change_app_guide_message))
                    .setDismissText((CharSequence) getString(R.string.got_it))
                    .setMaskColor(ContextCompat.getColor(this, R.color.primary_dark_60))
                    .setDelay(400)
                    .setTarget(view)
                    .setShowOnceId("Change_app_guide")
                    .build()
                    .show(this);
        } catch (Exception e) { }
    }

    /**
     * Anchors the hint on the first slot; the mask colour comes from AppUtils.getThemeColor with
     * the theme name shown here and R.color.accent.
     */
    private void showAddAppGuide() {
        try {
            new GuideBuilder(this)
                    .setContentText(getString(R.string.add_app_help))
                    .setDismissText((CharSequence) getString(R.string.got_it))
                    .setMaskColor(AppUtils.getThemeColor(this, "momo_loading_indicator_view_color", R.color.accent))
                    .setDelay(400)
                    .setTarget(mFirstAppImg)
                    .setShowOnceId("Add_app_guide")
                    .build()
                    .show(this);
        } catch (Exception e) { }
    }

    /**
     * Returns true when this tap comes within 600 ms of the previous one, and records the time of
     * every call, whether rejected or not. Because lastTapTime is shared, next at 1000 ms followed
     * by play/pause at 1500 ms gives 500 ≤ 600, so play/pause is dropped; a tap at 2200 ms then
     * gives 700 and passes. lastTapTime starts at 0 and uptimeMillis counts from boot, so the
     * first tap normally passes.
     */
    private boolean isRapidTap() {
        long tapTime = SystemClock.uptimeMillis();
        long difference = tapTime - lastTapTime;
        lastTapTime = tapTime;
        return (difference <= 600);
    }

    /**
     * Reverses showArcMenu: each child spins from 720 back to 0 degrees while moving from its own
     * place to mFirstAppImg's position, over 400 ms. AnticipateInterpolator adds a short pull back
     * before the move. The per-view ViewSlideBackAnimatorListener and the set-wide
     * MenuHideAnimatorListener receive the animation's events.
     */
    private void collapseArcMenu() {
        List<Animator> animList = new ArrayList<>(0);
        // Children are visited from last to first, but playTogether starts them at once, so the
        // order only affects the list.
        for (int u = mArcLayout.getChildCount() - 1; u >= 0; u--) {
            View view = mArcLayout.getChildAt(u);
            float x = mFirstAppImg.getX() - view.getX();
            float y = mFirstAppImg.getY() - view.getY();

            Animator backAnim = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat("rotation", 720.0f, 0.0f),
                    PropertyValuesHolder.ofFloat("translationX", 0, x),
                    PropertyValuesHolder.ofFloat("translationY", 0, y));

            backAnim.addListener(new ViewSlideBackAnimatorListener(this, view));

            animList.add(backAnim);
        }

        AnimatorSet backAnimation = new AnimatorSet();
        backAnimation.setDuration(400);
        backAnimation.setInterpolator(new AnticipateInterpolator());
        backAnimation.playTogether(animList);
        backAnimation.addListener(new MenuHideAnimatorListener(this));
        backAnimation.start();
    }

    @Override
    public void onBackPressed() {
        // Goes through finish so the drive-mode exit transition is applied.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the drive-mode animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.drive_mode_in, R.anim.drive_mode_out);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applies the same pair of animations when the activity starts.
        overridePendingTransition(R.anim.drive_mode_in, R.anim.drive_mode_out);
    }

    @Override
    protected void onResume() {
        // Resyncs with the service after the activity returns: seek bar maximum, progress loop,
        // current track artwork and shortcut icons. progressUpdater is also posted at 200 ms
        // below, on top of the 100 ms post inside startProgressUpdates, even when this try block
        // fails.
        super.onResume();
        try {
            startProgressUpdates();
            showTrack(PlaybackService.getCurrentTrack());
            refreshPlaybackUi();
        } catch (Exception e) {e.printStackTrace();}

        handler.postDelayed(progressUpdater, 200);

        try {
            final String firstApp = shortcutManager.getFirstApp();
            final String secondApp = shortcutManager.getSecondApp();

            // Icons are set only for assigned slots, and each assigned slot triggers the
            // change-app hint on its own view.
            if (!TextUtils.isEmpty(firstApp)) {
                mFirstAppImg.setImageDrawable(shortcutManager.getFirstIcon());
                showChangeAppGuide(mFirstAppImg);
            }
            if (!TextUtils.isEmpty(secondApp)) {
                mSecondAppImg.setImageDrawable(shortcutManager.getSecondIcon());
                showChangeAppGuide(mSecondAppImg);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    protected void onPause() {
        // Stops the progress loop before the activity leaves the foreground; onResume starts it
        // again.
        handler.removeCallbacks(progressUpdater);
        super.onPause();
    }

    @Override
    public final void onPlayerReady(MediaPlayer player) {
        super.onPlayerReady(player);
        // A null player leaves the seek bar and the loop untouched. Otherwise the seek bar's
        // maximum becomes the duration in milliseconds and updates start after 10 ms.
        if (player != null) {
            mCircularSeekBar.setMax(player.getDuration());
            handler.postDelayed(progressUpdater, 10);
            runOnUiThread(new DriveModeStartRunnable(this));
        }
    }

    @Override
    protected final Object getViewId() {
        // The base class receives the layout resource as an Object.
        return R.layout.activity_drive_mode;
    }

    @Override
    public final void onTrackChanged(TrackInfo track) {
        // Cancels the pending update and zeroes the bar before the new track is shown;
        // refreshPlaybackUi restarts updates only while playing.
        handler.removeCallbacks(progressUpdater);
        mCircularSeekBar.setProgress(0);

        showTrack(track);
        refreshPlaybackUi();
    }

    @Override
    public final void onPlay() {
        super.onPlay();
		
        // Restarts the progress loop after 10 ms and switches the icon to pause.
        handler.postDelayed(progressUpdater, 10);

        setPlaying(true);
		
        refreshPlaybackUi();
    }

    @Override
    public final void onPause2() {
        // Player-pause callback, separate from the lifecycle onPause. It switches the icon to play
        // and stops the loop, and refreshPlaybackUi then posts an update only if isPlaying still
        // reports true.
        super.onPause2();
		
        try {
            setPlaying(false);
            handler.removeCallbacks(progressUpdater);
			
            refreshPlaybackUi();
        } catch (Exception e) {
			
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlaybackStopped() {
        // Unlike a pause, this also zeroes the bar and clears the duration text.
        super.onPlaybackStopped();
        setPlaying(false);
        handler.removeCallbacks(progressUpdater);
        mCircularSeekBar.setProgress(0);
        mTrackDuration.setText("");
    }

    private void setPlaying(boolean p) {
        // The true argument makes the drawable animate the change instead of switching at once.
        if (p) {
            playPauseDrawable.transformToPause(true);
        } else {
            playPauseDrawable.transformToPlay(true);
        }
    }

    @OnClick(R.id.btn_play_queue)
    public void openPlayQueue() {
        runOnUiThread(new NoOpRunnable(this));
    }

    @OnClick(R.id.btn_close)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.play_pause_floating)
    public void toggle() {
        // Ignored within 600 ms of the previous transport tap; otherwise sends TOGGLE with
        // loadtrack set to true in the extras.
        if(!isRapidTap()) {
            Bundle pauseExtra = new Bundle();
            pauseExtra.putBoolean("loadtrack", true);
            PlaybackService.startServiceAction(this, PlayerAction.TOGGLE, pauseExtra);
        }
    }

    @OnClick(R.id.btn_next)
    public void nextTrack() {
        // Subject to the same shared 600 ms tap guard as toggle.
        if(!isRapidTap())
            PlaybackService.next(this);
    }

    @OnClick(R.id.btn_prev)
    public void previousPrev() {
        if(!isRapidTap())
            PlaybackService.previous(this);
    }

    private void showTrack(TrackInfo trackInfo) {
        // A null track is ignored; the artwork update runs on the UI thread.
        if (trackInfo != null) { runOnUiThread(new ArtworkUpdateRunnable(this, trackInfo)); }
    }

    private void refreshPlaybackUi() {
        try {
            // runOnUiThread runs progressUpdater immediately when called on the UI thread, and
            // posts it otherwise.
            if (isPlaying()) { runOnUiThread(progressUpdater); }
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void startProgressUpdates() {
        try {
            // Needs both a player in PlaybackService and a bound seek bar. It sets the maximum
            // from the service's duration, clears any pending progressUpdater so this method
            // queues only one, and posts it after 100 ms.
            if (PlaybackService.getMediaPlayer() != null && mCircularSeekBar != null) {
                mCircularSeekBar.setMax(PlaybackService.getDuration());

                if (mCircularSeekBar != null) { handler.removeCallbacks(progressUpdater); }
                handler.postDelayed(progressUpdater, 100);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
}
