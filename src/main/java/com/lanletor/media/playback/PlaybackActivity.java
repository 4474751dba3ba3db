/*
 * Runs the now-playing screen: it mirrors the player's state in the views and forwards user
 * actions to PlaybackService and PlaybackRemote. The player callbacks from BasePlayerActivity
 * cover track change, state change, prepare, pause, resume, stop, buffering and error. They update
 * the play/pause drawable, the loading ring on the FAB and the circular progress bar, and through
 * updateTrackInfo the title, artist, artwork and lyrics. onCreate builds the bottom sheets, shake
 * detection, the volume gesture, the guide and the ad state, and the callbacks rely on the
 * drawable and sheets it creates. currentTrack, set by the track callbacks, is what the info,
 * playlist and quick-action handlers act on.
 */
package com.lanletor.media.playback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import appnext.AppnextAdItem;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.like.LikeButton;
import com.mingle.sweetpick.CustomDelegate;
import com.mingle.sweetpick.NoneEffect;
import com.mingle.sweetpick.SweetSheet;
import com.lanletor.media.R;
import com.lanletor.media.artist.ArtistInfoActivity;
import com.lanletor.media.core.equalizer.EqualizerActivity;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.widgets.CircularSeekBar;
import com.lanletor.media.widgets.CustomTextView;
import com.lanletor.media.widgets.drv.SimpleItemTouchHelperCallback;
import com.lanletor.media.widgets.playpauseview.PlayPauseDrawable;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.StorageConfig;
import unnamed.AdsLoader;
import unnamed.BasePlayerActivity;
import unnamed.PlaybackService;
import com.github.tbouron.shakedetector.library.ShakeDetector;
import unnamed.FavoriteDatabase;
import unnamed.QuickActionMenu;
import unnamed.TrackLoader;
import unnamed.PlaybackRemote;
import unnamed.PlaybackSensorListener;
import unnamed.DeleteCancelListener;
import unnamed.DeleteTrackConfirmListener;
import unnamed.QueueDragListener;
import unnamed.PlaybackLyricListener;
import unnamed.ToggleQueueRunnable;
import unnamed.QuickActionCallback;
import unnamed.AddToPlaylistRunnable;
import unnamed.ArtworkFadeListener;
import unnamed.ArtworkSizeRunnable;
import unnamed.RemoveAdsClickListener;
import unnamed.LyricPanelSlideListener;
import unnamed.ProgressSeekListener;
import unnamed.PlaybackProgressRunnable;
import unnamed.FavoriteLikeListener;
import unnamed.VolumeChangeListener;
import unnamed.AdClickListener;
import unnamed.GuideSequence;
import unnamed.GuidePrefs;
import unnamed.GuideConfig;
import unnamed.AppUtils;
import unnamed.AppSettings3;

/**
 * PlaybackActivity$$ViewBinder assigns and clears these BindView fields by name, so a renamed or
 * added field must be matched there.
 */
public class PlaybackActivity extends BasePlayerActivity {
    @BindView(R.id.btn_copy)
    ImageButton mCopyLyric;
    @BindView(R.id.btn_run_lyric)
    ImageButton mBtnRunLyric;
    @BindView(R.id.btn_playqueue)
    ImageButton mQueueButton;
    @BindView(R.id.song_lyric)
    public LyricListView mLyricListView;
    @BindView(R.id.title)
    CustomTextView mTrackTitle;
    @BindView(R.id.sub_title)
    CustomTextView mArtistName;
    @BindView(R.id.layout_action_bottom)
    View mLayoutActionBottom;
    @BindView(R.id.btn_action)
    ImageButton mBtnAction;
    @BindView(R.id.add_to_playlist_btn)
    ImageButton mBtnPlaylist;
    @BindView(R.id.no_lr)
    public TextView mTextNoLyric;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    @BindView(R.id.time)
    public TextView mTime;
    @BindView(R.id.song_progress_circular)
    public CircularSeekBar mCircularSeekBar;
    @BindView(R.id.play_pause_btn)
    FloatingActionButton mFloatingButton;
    @BindView(R.id.fabProgressCircle)
    FABProgressCircle mFabLoading;
    @BindView(R.id.slider_change_volume)
    GestureDetectorView mGestureDetectorView;
    @BindView(R.id.cover)
    public ImageView mArtwork;
    @BindView(R.id.player_bg)
    public ImageView mBgImage;
    @BindView(R.id.favourite_btn)
    LikeButton mFavoriteBtn;
    @BindView(R.id.btn_shuffle)
    ImageView mShuffleBtn;
    @BindView(R.id.btn_repeat)
    ImageView mRepeatBtn;
    @BindView(R.id.ads_banner)
    public View mAdsBanner;
    @BindView(R.id.btn_remove_ads)
    public CustomTextView mBtnRemoveAds;
    /**
     * Loaded on first use in updateTrackInfo and reused afterwards; getFadeInAnimation hands the
     * fade-in out to helper classes.
     */
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private AppSettings3 settings;
    private boolean serviceBound = false;
    private SweetSheet deleteSheet;
    private SweetSheet queueSheet;
    private QueueDragViewAdapter queueAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Indexed directly by the repeat mode, so only modes 0 to 2 map to an icon. For example, mode
     * 1 shows ic_replay_onesong_pressed. Any other value throws ArrayIndexOutOfBoundsException in
     * onRepeatModeChanged.
     */
    private final int[] replayIcons = new int[]{R.drawable.ic_replay, R.drawable.ic_replay_onesong_pressed, R.drawable.ic_replay_pressed};
    private TrackInfo currentTrack;
    /**
     * One instance is reused so updateProgress can remove the pending post before adding a new
     * one, which leaves at most one such post queued on the seek bar. onPlaybackStopped removes
     * it.
     */
    private Runnable progressRunnable = new PlaybackProgressRunnable(this);
    private boolean hasNavBar;
    /**
     * Zero when there is no navigation bar. It pads the bottom of the queue list, the delete sheet
     * and the bottom action layout so they sit above the bar.
     */
    private int navBarHeight;
    private QuickActionMenu popupMenu;
    /**
     * Created in onCreate and set on the FAB; every play or pause icon change goes through it.
     */
    private PlayPauseDrawable playPauseDrawable;
    private Handler handler = new Handler();
    private Random random = new Random();
    /**
     * Null until loadAds runs for a non-premium user, and emptied in onResume for premium users.
     * showAdsBanner does nothing while it is null or empty.
     */
    private List<AppnextAdItem> adsList;
    /**
     * Hold the seek bar size that syncArtworkSize copies to the artwork; they stay 0 until it
     * runs.
     */
    private int seekBarWidth = 0;
    private int seekBarHeight = 0;

    /**
     * Gives the artwork the circular seek bar's current width and height so the cover matches the
     * ring. The seek bar must already be laid out, since getWidth and getHeight return 0 before
     * that. The artwork's layout params object is changed in place.
     */
    public static void syncArtworkSize(PlaybackActivity activity) {
        try {
            final ViewGroup.LayoutParams lp = activity.mArtwork.getLayoutParams();
            activity.seekBarWidth = activity.mCircularSeekBar.getWidth();
            activity.seekBarHeight = activity.mCircularSeekBar.getHeight();
            lp.width = activity.seekBarWidth;
            lp.height = activity.seekBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the other static methods that take the activity let listener and runnable classes
     * outside this one reach private members.
     */
    public static void refreshQueueButtons(PlaybackActivity activity) {
        activity.showQueueButtons();
    }

    /**
     * Lyrics are loaded only for local tracks. The lyric view hides itself when that load finds no lyric. Online
     * tracks hide the action and playlist buttons and look up favorites in the online list rather
     * than the local one.
     */
    private void updateTrackInfo(final TrackInfo trackInfo) {
        try {
            if (!trackInfo.isOnline()) {
                mLyricListView.loadLyric(trackInfo);
            }

            // The no-lyric text takes the opposite visibility of the lyric list, so exactly one of
            // the two is visible.
            mTextNoLyric.setVisibility(mLyricListView.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);

            if (trackInfo.isOnline()) {
                mBtnAction.setVisibility(View.GONE);
                mBtnPlaylist.setVisibility(View.GONE);
                // Favorites are checked in separate stores: online tracks through
                // isOnlineFavorite, local tracks through getStt, where -1 means the id is not
                // stored.
                mFavoriteBtn.setLiked(FavoriteDatabase.getInstance().isOnlineFavorite(trackInfo.id));
            } else {

                mBtnAction.setVisibility(View.VISIBLE);
                mBtnPlaylist.setVisibility(View.VISIBLE);
                mFavoriteBtn.setLiked(FavoriteDatabase.getInstance().getStt(trackInfo.id) != -1);
            }
            mTrackTitle.setTextWithMarquee(AppUtils.getDisplayText(trackInfo.title, this));
            mArtistName.setTextWithMarquee(AppUtils.getDisplayText(trackInfo.artist, this));
            // Running fades are cancelled and cleared first, so each track change restarts the
            // fade from the beginning.
            if (fadeOutAnimation != null) fadeOutAnimation.cancel();
            if (fadeInAnimation != null) fadeInAnimation.cancel();
            mArtwork.clearAnimation();
            mBgImage.clearAnimation();
            // Loaded once here and reused by later calls.
            if (fadeInAnimation == null)
                fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            if (fadeOutAnimation == null)
                fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
            // One fade-out instance drives both the background and the artwork. An Animation keeps
            // a single listener, so setting this one replaces the listener from an earlier track,
            // and only the listener built with the latest trackInfo receives the fade's callbacks.
            final ArtworkFadeListener listener = new ArtworkFadeListener(this, trackInfo);
            mBgImage.startAnimation(fadeOutAnimation);

            mArtwork.startAnimation(fadeOutAnimation);
            fadeOutAnimation.setAnimationListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPlayPauseState(boolean isPlaying) {
        // true gives the pause shape, shown while playback runs; false gives the play shape.
        if (isPlaying) {
            playPauseDrawable.transformToPause(true);
        } else {
            playPauseDrawable.transformToPlay(true);
        }
    }

    public static void refreshLyricButtons(PlaybackActivity activity) {
        activity.showLyricButtons();
    }

    /**
     * Shows one randomly chosen ad, but only when the list is non-empty and the network is
     * available. Otherwise the banner keeps its state, which onCreate sets to hidden. With three
     * ads, nextInt(3) picks index 0, 1 or 2. The click listener is replaced on each call, so it
     * matches the ad on display.
     */
    public static void showAdsBanner(final PlaybackActivity activity) {
        if (activity.adsList != null && !activity.adsList.isEmpty() && AppUtils.isNetworkAvailable(activity)) {
            AppnextAdItem appnextAdItem = activity.adsList.get(activity.random.nextInt(activity.adsList.size()));
            ImageView icon = (ImageView) activity.mAdsBanner.findViewById(R.id.campaign_icon);
            CustomTextView title = (CustomTextView) activity.mAdsBanner.findViewById(R.id.campaign_title);
            AppUtils.loadImage(icon, appnextAdItem.getImageURL());
            title.setText(appnextAdItem.getAdTitle());
            activity.mAdsBanner.setOnClickListener(new AdClickListener(activity, appnextAdItem));
            activity.mAdsBanner.setVisibility(View.VISIBLE);
            activity.mBtnRemoveAds.setVisibility(View.VISIBLE);
        }
    }

    public static Runnable getProgressRunnable(PlaybackActivity activity) {
        return activity.progressRunnable;
    }

    public static TrackInfo getTrack(PlaybackActivity activity) {
        return activity.currentTrack;
    }

    public static SweetSheet getDeleteSheet(PlaybackActivity activity) {
        return activity.deleteSheet;
    }

    public static ItemTouchHelper getItemTouchHelper(PlaybackActivity activity) {
        return activity.itemTouchHelper;
    }

    /**
     * Refills the adapter from the service's current queue before each toggle, so opening the
     * sheet shows the queue as it is now. Nothing happens while queueSheet is null.
     */
    public static void toggleQueueSheet(PlaybackActivity activity) {
        try {
            if (activity.queueSheet != null) {
                activity.queueAdapter.replaceAll(PlaybackService.getQueue());
                activity.queueSheet.toggle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Animation getFadeInAnimation(PlaybackActivity activity) {
        return activity.fadeInAnimation;
    }

    /**
     * Sets the bar's maximum to the track duration from MediaPlayer.getDuration, in milliseconds.
     * It then removes any pending progressRunnable before posting it 10 ms later, so repeated
     * calls from the player callbacks leave one pending post from here rather than several.
     */
    private void updateProgress() {
        try {
            final MediaPlayer mP = PlaybackService.getMediaPlayer();
            if (mCircularSeekBar != null && mP != null) {
                mCircularSeekBar.setMax(PlaybackService.getMediaPlayer().getDuration());
                if (mCircularSeekBar != null)
                    mCircularSeekBar.removeCallbacks(progressRunnable);
                mCircularSeekBar.postDelayed(progressRunnable, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Premium users get no ads list, and adsList is left as it was.
     */
    private void loadAds() {
        if (!isPremium()) {
            adsList = AdsLoader.getInstance(this).getAds();
        }
    }

    /**
     * Builds the queue sheet once from onCreate. The sheet is half the screen height (a 1920 px
     * tall display gives 960 px), has no background effect and holds a drag-sortable RecyclerView.
     * The adapter starts empty and is filled by toggleQueueSheet. The ItemTouchHelper callback
     * works on the same adapter, and getItemTouchHelper exposes the helper to helper classes.
     */
    private void setupQueueSheet() {
        try {
            final FrameLayout parent = (FrameLayout) findViewById(R.id.frame_layout);
            queueSheet = new SweetSheet(parent);
            CustomDelegate delegate = new CustomDelegate(true, CustomDelegate.AnimationType.DuangAnimation);
            final View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_playqueue, null);
            delegate.setContentHeight(getResources().getDisplayMetrics().heightPixels / 2);
            delegate.setCustomView(view);

            queueSheet.setDelegate(delegate);
            queueSheet.setBackgroundEffect(new NoneEffect());
            queueAdapter = new QueueDragViewAdapter(this, new ArrayList<TrackInfo>(0));

            RecyclerView recyclerView = (RecyclerView) AppUtils.findView(view,
                    R.id.items);
            // Bottom padding keeps the last queue rows above the navigation bar.
            recyclerView.setPadding(0, 0, 0, navBarHeight);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(queueAdapter);
            itemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(queueAdapter));
            itemTouchHelper.attachToRecyclerView(recyclerView);
            queueAdapter.dragListener = new QueueDragListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The queue button and the two lyric buttons are shown as alternatives: the queue button while
     * the lyric panel is collapsed, the copy and auto-scroll buttons while it is expanded.
     */
    private void showQueueButtons() {
        mQueueButton.setVisibility(View.VISIBLE);
        mBtnRunLyric.setVisibility(View.GONE);
        mCopyLyric.setVisibility(View.GONE);
    }

    private void showLyricButtons() {
        mQueueButton.setVisibility(View.GONE);
        mBtnRunLyric.setVisibility(View.VISIBLE);
        mCopyLyric.setVisibility(View.VISIBLE);
    }

    /**
     * super runs first. The bar then gets the duration, which is known now that the player is
     * prepared; the icon switches to pause and the loading ring hides.
     */
    @Override
    public final void onPlayerPrepared(final MediaPlayer mP) {
        super.onPlayerPrepared(mP);
        try {
            updateProgress();
            setPlayPauseState(true);
            mFabLoading.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlayerStateChanged(final MediaPlayer mP, final TrackInfo trackInfo, final boolean prepared) {
        try {
            if (mP != null && !prepared) {
                mFabLoading.show();
            } else {
                mFabLoading.hide();
            }
            if (mP != null) {
                setPlayPauseState(mP.isPlaying());
            }
            currentTrack = trackInfo;
            updateProgress();
            updateTrackInfo(currentTrack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlaybackError(String message) {
        super.onPlaybackError(message);
        try {
            setPlayPauseState(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the third argument is used, as the tint colour for the FAB.
     */
    @Override
    protected final void onColorChanged(String s, int i, int i1) {
        AppUtils.tintFab(mFloatingButton, i1);
    }

    @Override
    public final void onTrackChanged(final TrackInfo trackInfo) {
        try {
            mLyricListView.cancelLoading();
            currentTrack = trackInfo;
            mCircularSeekBar.setProgress(0);
            mFabLoading.show();
            setPlayPauseState(false);
            updateTrackInfo(trackInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without a current track; the work is posted to the handler instead of running
     * inside the click.
     */
    @OnClick(R.id.add_to_playlist_btn)
    public void addToPlaylist() {
        if (currentTrack != null) {
            try {
                handler.post(new AddToPlaylistRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPlaybackPaused() {
        super.onPlaybackPaused();
        try {
            updateProgress();
            setPlayPauseState(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPlaybackResumed() {
        super.onPlaybackResumed();
        updateProgress();
        setPlayPauseState(true);
    }

    @Override
    public final void onRepeatModeChanged(int iRepeatMode) {
        // Also called from onCreate with the stored repeat mode, so the icon is right from the
        // start.
        mRepeatBtn.setImageResource(replayIcons[iRepeatMode]);
    }

    @Override
    public final void onBufferingEnd() {
        super.onBufferingEnd();
        try {
            mFabLoading.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the whole window as an image rather than copying lyric text. The decor view's
     * drawing cache is copied into a new bitmap before the cache is disabled, because disabling it
     * releases the cached bitmap. The JPEG is written at quality 90 to screenshot.jpg under
     * StorageConfig's root path, replacing any earlier file, then offered through a share chooser
     * as a file URI. Any Throwable is only printed.
     */
    @OnClick(R.id.btn_copy)
    public void doCopyLyric() {
        try {
            String mPath = StorageConfig.instance.rootPath + "/screenshot.jpg";
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            AppUtils.prepareFile(imageFile);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 90;
            bm.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
            startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips lyric auto-scroll and keeps the icon and toast in step with the new state, then
     * redraws the list. For example, when the list was scrolling it stops and shows ic_lyrics_off.
     */
    @OnClick(R.id.btn_run_lyric)
    public void doRunLyric() {
        if (mLyricListView.isAutoScroll()) {
            mLyricListView.disableAutoScroll();
            mBtnRunLyric.setImageResource(R.drawable.ic_lyrics_off);
            showToast(getString(R.string.lyric_off));
        } else {
            mLyricListView.enableAutoScroll();
            mBtnRunLyric.setImageResource(R.drawable.ic_lyrics);
            showToast(getString(R.string.lyric_on));
        }
        mLyricListView.refreshLyricView();
    }

    @Override
    public final void onBufferingStart() {
        super.onBufferingStart();
        try {
            mFabLoading.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The slide transition is applied after super.finish; the back button and onBackPressed both
     * route here, so those exits use it.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @OnClick(R.id.btn_back)
    public void finishActivity() {
        finish();
    }

    @Override
    public final void onPlaybackStopped() {
        // Removing progressRunnable stops the progress updates before the bar is reset to 0 and
        // the time text is cleared.
        super.onPlaybackStopped();
        try {
            if (mCircularSeekBar != null) mCircularSeekBar.removeCallbacks(progressRunnable);
            mCircularSeekBar.setProgress(0);
            setPlayPauseState(false);
            mTime.setText("");
            mFabLoading.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_eq)
    public void gotoEqualizer() {
        startActivity(new Intent(this, EqualizerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @OnClick(R.id.btn_info)
    public void gotoInfo() {
        // The current track goes to the info screen under the data extra; without a track nothing
        // starts.
        if (currentTrack != null)
            startActivity(new Intent(this, ArtistInfoActivity.class).putExtra("data", currentTrack).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @OnClick(R.id.btn_playqueue)
    public void gotoPlayQueue(View v) {
        // The queue toggle is handed to ToggleQueueRunnable on the UI thread.
        runOnUiThread(new ToggleQueueRunnable(this));
    }

    @Override
    protected final Object getLayoutResource() {
        return R.layout.activity_playback_new;
    }

    /**
     * Skipped when AppUtils.isQuickClick returns true; previous and play/pause use the same check.
     */
    @OnClick(R.id.btn_next)
    public void nextTrack() {
        if (!AppUtils.isQuickClick())
            PlaybackService.next(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The launching intent takes the same path as later ones. Opening an audio file therefore
        // starts playback, or finishes the activity when no track is found.
        onNewIntent(getIntent());
        AppUtils.fitStatusBar(this, R.id.playback_container);
        AppUtils.setupWindow(this);
        settings = AppSettings3.getInstance(this);
        // Keep-screen-on is set or cleared on every create, so the window follows the current
        // setting.
        if (AppSettings3.isKeepScreenOn())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The setting is read only once, when the activity is created, so a change takes effect
        // after the activity is recreated. The same flag guards ShakeDetector in onResume, onStop
        // and onDestroy, so it is only started, stopped or destroyed when it was created.
        serviceBound = AppSettings3.isShakingSettings();
        if (serviceBound) {
            ShakeDetector.create(this, new PlaybackSensorListener(this));
            ShakeDetector.updateConfiguration(AppSettings3.getShakingSensitive(), 1);
        }

        hasNavBar = AppUtils.hasNavigationBar(this);
        navBarHeight = hasNavBar ? AppUtils.getNavigationBarHeight(this) : 0;
        playPauseDrawable = new PlayPauseDrawable(this);
        playPauseDrawable.setPauseBarHeight(35);
        mFloatingButton.setImageDrawable(playPauseDrawable);
        // setElevation exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mFloatingButton.setElevation(0);
        mCircularSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        setupQueueSheet();


        // The delete sheet is 180 dp tall, converted to pixels for this screen; at density 2.0
        // that is 360 px. Its padding view adds the navigation bar height, and the cancel and ok
        // buttons get their listeners here.
        deleteSheet = new SweetSheet((FrameLayout) findViewById(R.id.frame_layout));
        CustomDelegate delegate = new CustomDelegate(true, CustomDelegate.AnimationType.DuangLayoutAnimation);
        View customView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_delete_song, null);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
        delegate.setContentHeight(height);
        delegate.setCustomView(customView);
        AppUtils.findView(customView, R.id.padding_view).setPadding(0, 0, 0, navBarHeight);
        deleteSheet.setDelegate(delegate);
        deleteSheet.setBackgroundEffect(new NoneEffect());
        customView.findViewById(R.id.btn_cancel).setOnClickListener(new DeleteCancelListener(this));
        customView.findViewById(R.id.btn_ok).setOnClickListener(new DeleteTrackConfirmListener(this));


        // The buttons and lyric icon follow the panel's starting state. Collapsed shows the queue
        // button with lyrics off and the no-lyric text at the top; expanded shows the lyric
        // buttons with lyrics on and the text centred. openLyricContainer keeps the same pairing
        // when the state changes.
        if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            mTextNoLyric.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            showQueueButtons();
            mBtnRunLyric.setImageResource(R.drawable.ic_lyrics_off);
        } else {
            mTextNoLyric.setGravity(Gravity.CENTER);
            showLyricButtons();
            mBtnRunLyric.setImageResource(R.drawable.ic_lyrics);
        }

        mSlidingUpPanelLayout.setPanelSlideListener(new LyricPanelSlideListener(this));
        mFavoriteBtn.setOnLikeListener(new FavoriteLikeListener(this));
        final GuideConfig config = new GuideConfig();
        config.maskColor = ContextCompat.getColor(this, R.color.colorAccent); // Set the circle color
        config.delay = 300L;
        config.fadeDuration = 200L;
        // The guide has two steps under the key Playback_guide: the lyric area first, then the
        // seek bar.
        final GuideSequence sequence = new GuideSequence(this, "Playback_guide");
        sequence.config = config;
        sequence.addItem(findViewById(R.id.guide_lyric), getString(R.string.lyrics_guide), getString(R.string.got_it));
        sequence.addItem(mCircularSeekBar, getString(R.string.volume_adjust_guide), getString(R.string.got_it));
        // Show the guide unless it was already finished, skipping the steps seen before
        if (!(sequence.singleUse && sequence.prefs.getSequenceStatus() == GuidePrefs.SEQUENCE_FINISHED)) {
            if (sequence.singleUse) {
                // The stored status is used as the number of steps already seen, and that many
                // items are polled off the front. A status of 1 drops the lyric step, so the guide
                // starts at the seek bar step.
                sequence.position = sequence.prefs.getSequenceStatus();
                if (sequence.position > 0) {
                    for (int i = 0; i < sequence.position; i++) {
                        sequence.queue.poll();
                    }
                }
            }
            // Nothing is shown when every step has been polled off.
            if (sequence.queue.size() > 0) {
                sequence.showNextItem();
            }
        }
        mLyricListView.setLyricListener(new PlaybackLyricListener(this));
        // Auto-scroll starts off; openLyricContainer turns it on only when the panel expands.
        mLyricListView.disableAutoScroll();
        AudioManager audioManager = (AudioManager) PlaybackActivity.this.getSystemService(Context.AUDIO_SERVICE);
        // The gesture view's range is set to the music stream's maximum volume, for example 0 to
        // 15 when that maximum is 15.
        mGestureDetectorView.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mGestureDetectorView.setOnValueChangeListener(new VolumeChangeListener(this, audioManager));
        loadAds();
        // Repeat mode and shuffle are read from MOMO_PLAYBACK_SETTINGS, defaulting to 0 and false,
        // so the icons show the stored state before any change callback arrives.
        onRepeatModeChanged(getSharedPreferences("MOMO_PLAYBACK_SETTINGS", 0).getInt("repeat", 0));
        onShuffleChanged(getSharedPreferences("MOMO_PLAYBACK_SETTINGS", 0).getBoolean("shuffle", false));
        mCircularSeekBar.post(new ArtworkSizeRunnable(this));
        // The banner and the remove-ads button start hidden; showAdsBanner is what makes them
        // visible.
        mAdsBanner.setVisibility(View.GONE);
        mBtnRemoveAds.setVisibility(View.GONE);
        mBtnRemoveAds.setOnClickListener(new RemoveAdsClickListener(this));
        mLayoutActionBottom.setPadding(0, 0, 0, navBarHeight);
        loadAds();
    }

    @Override
    protected void onDestroy() {
        // Lyric loading is cancelled and the shake detector destroyed before super.onDestroy. A
        // failure here is printed and does not skip the super call.
        try {
            mLyricListView.cancelLoading();
            if (serviceBound)
                ShakeDetector.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // Only intents that carry a data URI are handled. The MIME type is matched by
            // substring, so both audio/mpeg and application/ogg pass. When the type is null,
            // contains throws and the catch shows the not-found message and finishes.
            if (intent.getData() != null) {
                String mime = intent.getType();
                if (mime.contains("audio")
                        || mime.contains("application/ogg")
                        || mime.contains("application/x-ogg")
                        || mime.contains("application/itunes")
                        ) {
                    intent.getData().getLastPathSegment();
                    // The file at the URI path is tried first, then a search by the last path
                    // segment. The return after finish keeps playTracks from running with an empty
                    // list.
                    ArrayList<TrackInfo> list = TrackLoader.loadFromFile(this, new File(intent.getData().getPath()), mime);
                    if (list.isEmpty()) {
                        list = TrackLoader.searchByName(this, intent.getData().getLastPathSegment());
                    }
                    if (list.isEmpty()) {
                        showToast(getString(R.string.message_play_error_not_found));
                        finish();
                        return;
                    }
                    PlaybackService.playTracks(this, list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.message_play_error_not_found));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PlaybackService.getMediaPlayer() == null)
            playPauseDrawable.transformToPause(true);
        else
            setPlayPauseState(PlaybackService.getMediaPlayer().isPlaying());
        if (serviceBound) ShakeDetector.start();
        // Premium is checked again on each resume. The banner is hidden and the emptied list makes
        // showAdsBanner do nothing.
        if (isPremium()) {
            mAdsBanner.setVisibility(View.GONE);
            mBtnRemoveAds.setVisibility(View.GONE);
            adsList = Collections.emptyList();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (serviceBound) ShakeDetector.stop();
    }

    @OnItemClick(R.id.song_lyric)
    public void openLyricContainer() {
        // Toggles the lyric panel when a lyric row is tapped. Expanding turns on auto-scroll and
        // shows the lyric buttons. Collapsing turns it off, scrolls back to the top and shows the
        // queue button again. Errors from the scroll are ignored so the button switch still
        // happens.
        if (mSlidingUpPanelLayout != null) {
            if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                mLyricListView.enableAutoScroll();
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                showLyricButtons();
                mBtnRunLyric.setImageResource(R.drawable.ic_lyrics);
            } else {
                mLyricListView.disableAutoScroll();
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                try {
                    mLyricListView.smoothScrollToPosition(0, 1);
                } catch (Exception ignored) {
                }
                showQueueButtons();
                mBtnRunLyric.setImageResource(R.drawable.ic_lyrics_off);
            }
            mLyricListView.refreshLyricView();
        }
    }

    @OnClick(R.id.btn_prev)
    public void previousPrev() {
        if (!AppUtils.isQuickClick())
            PlaybackService.previous(this);
    }

    @OnClick(R.id.btn_repeat)
    public void repeat() {
        PlaybackRemote.toggleRepeat(this);
    }

    @OnClick(R.id.btn_action)
    public void showQuickAction(View anchor) {
        try {
            // A menu still showing from an earlier tap is dismissed first. A new QuickActionMenu
            // is then built for currentTrack on every tap, so it acts on the track current at that
            // moment.
            if (popupMenu != null) {
                if (popupMenu.popupWindow.isShowing())
                    popupMenu.dismiss();
            }
            QuickActionMenu menu = new QuickActionMenu(currentTrack, this);
            menu.anchor = anchor;
            menu.popupWindow = new PopupWindow(menu.context);
            menu.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            menu.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            menu.popupWindow.setTouchable(true);
            menu.popupWindow.setFocusable(true);
            menu.popupWindow.setOutsideTouchable(false);
            menu.popupWindow.setBackgroundDrawable(new BitmapDrawable());
            menu.contentView = LayoutInflater.from(menu.context).inflate(R.layout.layout_dialog_context_action, null);
            // The status bar height is looked up from the platform's status_bar_height dimension.
            // getIdentifier returns 0 when that resource is missing, so the top padding is added
            // only when it exists.
            int resourceId = menu.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                menu.contentView.setPadding(0, menu.context.getResources().getDimensionPixelSize(resourceId), 0, 0);
            }
            menu.popupWindow.setContentView(menu.contentView);
            // The menu itself is the click listener for close, remove song, ringtone and sleep
            // timer.
            AppUtils.findView(menu.contentView, R.id.close_menu_context).setOnClickListener(menu);
            AppUtils.findView(menu.contentView, R.id.remove_song_action).setOnClickListener(menu);
            AppUtils.findView(menu.contentView, R.id.set_as_ringtone_action).setOnClickListener(menu);
            AppUtils.findView(menu.contentView, R.id.sleep_timer_rv).setOnClickListener(menu);
            menu.calendar = Calendar.getInstance();
            // The time picker starts at the hour and minute of the Calendar taken just before.
            menu.timePicker = TimePickerDialog.newInstance(menu,
                    menu.calendar.get(Calendar.HOUR_OF_DAY),
                    menu.calendar.get(Calendar.MINUTE),
                    false,
                    true);
            menu.timePicker.setCloseOnSingleTapMinute(false);
            menu.callback = new QuickActionCallback(this);
            if (menu.popupWindow != null) {
                menu.popupWindow.setAnimationStyle(R.style.menu_context_dialog_anim);
                // The menu is shown with gravity 0 at offset 0,0, with the anchor supplying the
                // window to attach to. It is then kept in popupMenu so the next tap can dismiss
                // it.
                menu.popupWindow.showAtLocation(menu.anchor, 0, 0, 0);
            }
            popupMenu = menu;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_shuffle)
    public void shuffle() {
        PlaybackRemote.toggleShuffle(this);
    }

    @Override
    public final void onShuffleChanged(boolean isShuffling) {
        // The pressed icon marks shuffle on. onCreate also calls this with the stored value.
        mShuffleBtn.setImageResource(isShuffling ? R.drawable.ic_shuffle_pressed : R.drawable.ic_shuffle);
    }

    @OnClick(R.id.play_pause_btn)
    public void toggle() {
        if (!AppUtils.isQuickClick())
            PlaybackService.toggle(this);
    }
}
