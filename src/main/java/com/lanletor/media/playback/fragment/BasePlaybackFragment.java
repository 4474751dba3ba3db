/*
 * Runs a playback screen: title, artist, artwork, favorite state, a sliding lyric panel, and
 * buttons that call PlaybackService or open other activities. Subclasses supply the content
 * through createContentView and initViews, and onCreateView binds the annotated fields and wires
 * listeners. While resumed, the fragment is registered with PlaybackService, and its callbacks
 * rebind the track and post or cancel updateRunnable on handler. The track field is shared by the
 * callbacks and the click handlers and may be null, so handlers either check it or swallow the
 * exception.
 */
package com.lanletor.media.playback.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.like.LikeButton;
import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.lanletor.media.R;
import com.lanletor.media.artist.ArtistInfoActivity;
import com.lanletor.media.core.lyric.search.LyricSearchActivity;
import com.lanletor.media.playback.GestureDetectorView;
import com.lanletor.media.playback.LyricListView;
import com.lanletor.media.playback.PlaybackThemeActivity;
import com.lanletor.media.song.TrackInfo;
import com.lanletor.media.visualizer.VisualizerActivity;
import com.lanletor.media.widgets.CustomTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.StorageConfig;
import unnamed.PlaybackCallbacks;
import unnamed.FavoriteDatabase;
import unnamed.WindowUtils;
import unnamed.PlaybackService;
import unnamed.QuickActionPopup;
import unnamed.PlayQueuePopup;
import unnamed.FragmentRunnable;
import unnamed.LyricViewListener;
import unnamed.VolumeControlListener;
import unnamed.PlaylistActionListener;
import unnamed.ButtonEnableTextWatcher;
import unnamed.DismissDialogClickListener;
import unnamed.SaveLyricClickListener;
import unnamed.ClearTextClickListener;
import unnamed.LyricProgressUpdater;
import unnamed.PlaylistRepository;
import unnamed.AppSettings3;
import unnamed.AppUtils;

/**
 * ViewId is whatever createContentView returns. onCreateView only accepts an Integer, which it
 * inflates as a layout resource, or a View, which it uses as is; any other type makes it throw
 * UnsupportedOperationException.
 */
public abstract class BasePlaybackFragment <ViewId> extends Fragment
        implements PlaybackCallbacks, SlidingUpPanelLayout.PanelSlideListener {

    /**
     * Created together with the fragment, so it posts to the looper of the constructing thread.
     * updateRunnable is posted to it and removed from it.
     */
    public Handler handler = new Handler();
    /**
     * The favorites playlist id read from the "favorite_id" preference, which defaults to -1. If
     * reading the preference fails, the field stays 0. bindTrack uses it for tracks that are not
     * online.
     */
    private long favoriteId;
    /**
     * Looked up in the host activity near the end of onCreateView, so it is null before that.
     * setSwipeEnabled therefore swallows the failure instead of checking for null.
     */
    private SwipeBackLayout swipeLayout;
    /**
     * Holds at most one live popup. A popup that is still showing is dismissed before a new one
     * replaces it.
     */
    private QuickActionPopup quickActionPopup;
    private PlayQueuePopup playQueuePopup;
    /**
     * Set by onTrackUpdate and refreshPlayback, and may be null. The click handlers read it.
     */
    public TrackInfo track;
    private AppSettings3 lyricSettings;

    /**
     * A single instance is kept so that removeCallbacks in scheduleArtworkUpdate and
     * onPlaybackStopped matches the copy that postDelayed queued.
     */
    private Runnable updateRunnable = new LyricProgressUpdater(this);

    /**
     * Assigned in onCreateView after a successful bind and released in onDestroyView. It stays
     * null if binding never ran.
     */
    private Unbinder unbinder;

    @BindView(R.id.txt_title)
    public CustomTextView mTrackTitle;

    @BindView(R.id.txt_uri)
    public CustomTextView mArtistName;

    @BindView(R.id.like_btn)
    public LikeButton mFavoriteBtn;

    @BindView(R.id.artwork)
    public ImageView mArtwork;

    @BindView(R.id.btn_copy_lrc)
    public ImageButton mCopyLyric;

    @OnClick(R.id.btn_copy_lrc)
    public void doCopyLyric() {
        try {
            String filename = StorageConfig.instance.rootPath + "/screenshot.jpg";

            Window window = getActivity().getWindow();

            View v1 = window.getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // The bitmap is copied while the drawing cache is still enabled, because turning the
            // cache off on the next line can release the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(filename);
            AppUtils.prepareFile(imageFile);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            Intent intentShareFile = new Intent(Intent.ACTION_SEND);

            intentShareFile.setType("image/*");
            intentShareFile.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));

            startActivity(Intent.createChooser(intentShareFile, getString(R.string.sharefile)));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_lrc_running_mode)
    public void doRunLyric() {
        if (mLyricListView.isAutoScroll()) {
            mLyricListView.disableAutoScroll();
            mBtnRunLyric.setImageResource(R.drawable.ic_switch_normal_layout);
            showToast(getString(R.string.toast_switch_to_normal_lyric));

        } else {
            mLyricListView.enableAutoScroll();
            mBtnRunLyric.setImageResource(R.drawable.ic_switch_running_layout);
            showToast(getString(R.string.toast_switch_to_running_lyric));
        }

        mLyricListView.refreshLyricView();
    }

    @BindView(R.id.btn_lrc_decrease_time)
    public ImageButton mBtnSpeedLrc;
    @OnClick(R.id.btn_lrc_decrease_time)
    public void decreaseLyricSyncTime() {
        AppSettings3.setLyricExtraTime(AppSettings3.getLyricExtraTime() - 1000L);

        if (track != null) {
            mLyricListView.refreshLyric(track);
        }

        showToast(getString(R.string.txt_lyric_time_changed));
    }

    @BindView(R.id.btn_lrc_increase_time)
    public ImageButton mBtnSlowLrc;
    @OnClick(R.id.btn_lrc_increase_time)
    public void increaseLyricSyncTime() {
        AppSettings3.setLyricExtraTime(AppSettings3.getLyricExtraTime() + 1000L);

        if (track != null) {
            mLyricListView.refreshLyric(track);
        }

        showToast(getString(R.string.txt_lyric_time_changed));
    }

    @BindView(R.id.btn_lrc_reset_time)
    public ImageButton mBtnResetLrc;

    @BindView(R.id.btn_lrc_search)
    public ImageButton mBtnSearchLrc;

    @BindView(R.id.btn_edit_lyric)
    public ImageButton mBtnEditLyric;

    @BindView(R.id.sliding_layout)
    public SlidingUpPanelLayout mSlidingUpPanelLayout;

    @BindView(R.id.lv_lyric)
    public LyricListView mLyricListView;

    @BindView(R.id.loading_indicator_view)
    public View mLoadingView;

    @BindView(R.id.fragment_gesture_view)
    public GestureDetectorView mGestureDetectorView;


    @BindView(R.id.btn_equalizer)
    public ImageButton mBtnVisualizer;

    @BindView(R.id.btn_play_queue)
    public ImageButton mQueueButton;

    @BindView(R.id.lrc_layout)
    public View mLrcView;

    @BindView(R.id.txt_no_lyric)
    public TextView mTextNoLyric;

    @BindView(R.id.btn_artist_info)
    public ImageButton mBtnInfo;

    @BindView(R.id.btn_sharing)
    public ImageButton mBtnShare;

    @BindView(R.id.btn_lrc_running_mode)
    public ImageButton mBtnRunLyric;

    /**
     * Makes the gesture view a square whose side equals the artwork height; for example, artwork
     * 320 pixels tall gives gesture layout params of 320 by 320. Because it reads the current
     * height, it only gives a useful result after the artwork has been laid out. Exceptions, such
     * as unbound fields, are printed.
     */
    public static void updateArtworkSize(BasePlaybackFragment basePlaybackFragment) {
        try {
            basePlaybackFragment
                    .mGestureDetectorView
                    .getLayoutParams()
                    .width = basePlaybackFragment.mArtwork.getHeight();

            basePlaybackFragment
                    .mGestureDetectorView
                    .getLayoutParams()
                    .height = basePlaybackFragment.mArtwork.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These static helpers give code outside this class access to the private setSwipeEnabled,
     * showNoLyricText and updateRunnable.
     */
    public static void applySwipeEnabled(BasePlaybackFragment customPlayer, boolean b) {
        customPlayer.setSwipeEnabled(b);
    }

    public static void showNoLyricMessage(BasePlaybackFragment customPlayer) {
        customPlayer.showNoLyricText();
    }

    /**
     * Exceptions are ignored, so the call does nothing while swipeLayout is still null.
     */
    private void setSwipeEnabled(boolean swipeEnabled) {
        try {
            this.swipeLayout.setEnabled(swipeEnabled);
        } catch (Exception e) {

        }
    }

    public static Runnable getUpdateRunnable(BasePlaybackFragment basePlaybackFragment) {
        return basePlaybackFragment.updateRunnable;
    }

    /**
     * Lyrics are only loaded for tracks that are not online. For online tracks bindTrack shows the
     * no-lyric text instead, and a null track is ignored.
     */
    private void loadLyricFor(TrackInfo trackInfo) {
        if (trackInfo != null && !trackInfo.isOnline()) {
            mLyricListView.loadLyric(trackInfo);
        }
    }

    private void loadFavoriteId() {
        try {
            this.favoriteId = PreferenceManager.getDefaultSharedPreferences(
                    getContext()
            ).getLong("favorite_id", -1);
        } catch (Exception e) {

        }
    }

    private void showNoLyricText() {
        mTextNoLyric.setText(getString(R.string.no_lrc));
        mTextNoLyric.setVisibility(View.VISIBLE);
    }

    /**
     * Collapsed layout: queue and visualizer buttons are shown and lyric-mode buttons are hidden.
     * The lyric layout becomes INVISIBLE rather than GONE, so it keeps its layout space, and title
     * and artist are shown.
     */
    private void showCollapsedControls() {
        mQueueButton.setVisibility(View.VISIBLE);
        mBtnVisualizer.setVisibility(View.VISIBLE);
        mBtnRunLyric.setVisibility(View.GONE);
        mCopyLyric.setVisibility(View.GONE);

        mLrcView.setVisibility(View.INVISIBLE);
        mTrackTitle.setVisibility(View.VISIBLE);
        mArtistName.setVisibility(View.VISIBLE);
    }

    /**
     * Expanded layout, the exact inverse of showCollapsedControls: lyric controls and the lyric
     * layout are shown, while queue, visualizer, title and artist are gone. Exceptions are
     * printed.
     */
    private void showExpandedControls() {
        try {
            mQueueButton.setVisibility(View.GONE);
            mBtnVisualizer.setVisibility(View.GONE);
            mBtnRunLyric.setVisibility(View.VISIBLE);
            mCopyLyric.setVisibility(View.VISIBLE);

            mLrcView.setVisibility(View.VISIBLE);
            mTrackTitle.setVisibility(View.GONE);
            mArtistName.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "favorite_id" preference again on its own rather than using favoriteId. The
     * listener keeps the id from setup time, so a later change to the preference only takes effect
     * once the view is recreated.
     */
    private void setupFavoriteButton() {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            final long playlistId = prefs.getLong("favorite_id", -1);
            mFavoriteBtn.setOnLikeListener(new PlaylistActionListener(this,playlistId));
        } catch (Exception e) {

        }
    }

    private void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Posts updateRunnable only when PlaybackService has a media player. Removing the pending copy
     * first keeps at most one queued, so repeated callbacks do not stack updates; the delay is 10
     * ms.
     */
    private void scheduleArtworkUpdate() {
        try {
            if (PlaybackService.getMediaPlayer() != null) {
                handler.removeCallbacks(updateRunnable);
                handler.postDelayed(updateRunnable, 10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlaybackPaused() {
        scheduleArtworkUpdate();
    }

    /**
     * Hook that receives PlaybackService.getRepeat() from refreshPlayback and repeat. It does
     * nothing here.
     */
    protected void onPositionChanged(int position) {

    }

    @Override
    public void onTrackUpdate(TrackInfo trackContainer) {
        mLyricListView.cancelLoading();
        loadLyricFor(trackContainer);

        this.track = trackContainer;
        bindTrack(this.track);
    }

    public final void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hook that is passed PlaybackService.isShuffle() from refreshPlayback and shuffle. It does
     * nothing here.
     */
    protected void onSwipeStateChanged(boolean state) {

    }

    @Override
    public void onResume2() {
        scheduleArtworkUpdate();
    }

    /**
     * Hook with no behaviour here. Nothing in this class calls it.
     */
    public void onVolumeChanged(int volume) {

    }

    /**
     * Does nothing for null. Online tracks take their favorite state from FavoriteDatabase, which
     * counts as not liked when the database is null, and load artwork from artworkUrl with the
     * default artwork on error. Other tracks are liked when the favorites playlist favoriteId
     * contains the track id, and use the service's album art or the default when that is null.
     */
    protected void bindTrack(TrackInfo trackContainer) {
        if (trackContainer == null) {
            return;
        }

        if (trackContainer.isOnline()) {
            showNoLyricText();
        }

        mTrackTitle.setTextWithMarquee(AppUtils.getDisplayText(trackContainer.title, getActivity()));
        mArtistName.setTextWithMarquee(AppUtils.getDisplayText(trackContainer.artist, getActivity()));

        FavoriteDatabase db = FavoriteDatabase.getInstance();

        if (trackContainer.isOnline()) {
            mFavoriteBtn.setLiked(db != null && db.isOnlineFavorite(trackContainer.id));
            Picasso.with(getActivity())
                    .load(trackContainer.artworkUrl)
                    .error(AppUtils.getDefaultArtwork(getContext()))
                    .into(mArtwork);
        } else {
            mFavoriteBtn.setLiked(PlaylistRepository.isTrackInPlaylist(
                    getContext().getContentResolver(),
                    favoriteId,
                    Long.valueOf(trackContainer.id)
            ));

            Bitmap albumArt = PlaybackService.getAlbumArt();

            if (albumArt == null) {
                mArtwork.setImageDrawable(AppUtils.getDefaultArtwork(getContext()));
            } else {
                mArtwork.setImageBitmap(albumArt);
            }
        }
    }

    @Override
    public void onPlaybackStopped() {
        handler.removeCallbacks(updateRunnable);
        hideLoading();
    }

    @Override
    public final void onProgress() {
        mLoadingView.setVisibility(View.VISIBLE);
    }


    @Override
    public final void onPause3() {
        hideLoading();
    }

    @OnClick(R.id.btn_edit_lyric)
    public void editLyric() {
        try {

            AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setView(
                            LayoutInflater.from(getContext())
                                    .inflate(R.layout.dialog_edit_lyric, null, false)
                    ).create();

            dialog.show();

            MaterialEditText editText = (MaterialEditText) (dialog.findViewById(R.id.edtEditLrc));
            editText.setBaseColor(AppUtils.getThemeColor(
                    getContext(),
                    "momo_loading_indicator_view_color",
                    R.color.momo_loading_indicator_view_color
            ));
            editText.setPrimaryColor(AppUtils.getThemeColor(
                    getContext(),
                    "momo_loading_indicator_view_color",
                    R.color.momo_loading_indicator_view_color
            ));

            editText.setTextColor(AppUtils.getThemeColor(
                    getContext(),
                    "momo_title",
                    R.color.momo_title
            ));

            TextView cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView save = (TextView) dialog.findViewById(R.id.btn_save);
            save.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.colorPrimary)
            );
            TextView clear = (TextView) dialog.findViewById(R.id.btn_clear);

            editText.addTextChangedListener(new ButtonEnableTextWatcher(this,save));
            cancel.setOnClickListener(new DismissDialogClickListener(this,dialog));
            save.setOnClickListener(new SaveLyricClickListener(this,editText, dialog));
            clear.setOnClickListener(new ClearTextClickListener(this,editText));
        } catch (Exception e) {
        }
    }

    @Override
    public void onPrepared() {
        hideLoading();
        scheduleArtworkUpdate();
    }

    private Unbinder bind(View rootView) {
        Unbinder unbinder = ButterKnife.bind(this, rootView);

        return unbinder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lyricSettings = AppSettings3.getInstance(getActivity());
    }

    /**
     * Must return a layout resource id as an Integer or a ready View, as onCreateView requires.
     */
    protected abstract ViewId createContentView();

    @OnClick(R.id.btn_sharing)
    public void share() {
        try {
            AppUtils.shareFile(getContext(), new File(track.path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_artist_info)
    public void gotoInfo() {
        if (!WindowUtils.isDoubleClick()) {
            if (track != null) {
                Intent intent = new Intent(getActivity(), ArtistInfoActivity.class);
                intent.putExtra("data", track);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @OnClick(R.id.btn_play_queue)
    public void gotoPlayQueue(View view) {
        try {
            if (playQueuePopup != null && playQueuePopup.isShowing()) {
                playQueuePopup.dismiss();
            }

            playQueuePopup = new PlayQueuePopup(
                    getActivity(),
                    view,
                    PlaybackService.getQueue()
            ).prepare();

            playQueuePopup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {

            mTextNoLyric.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

            showCollapsedControls();
            mBtnRunLyric.setImageResource(R.drawable.ic_switch_normal_layout);
        } else {
            mTextNoLyric.setGravity(Gravity.CENTER);
            showExpandedControls();
            mBtnRunLyric.setImageResource(R.drawable.ic_switch_running_layout);
        }
    }

    @OnClick(R.id.btn_equalizer)
    public void gotoVisualizer() {
        startActivity(
                new Intent(getActivity(), VisualizerActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        );
    }

    /**
     * Called in onCreateView straight after the fields are bound and before the rest of the setup,
     * so subclasses can use bound views but not the listeners wired afterwards.
     */
    protected abstract void initViews();

    protected void refreshPlayback() {
        // Pulls the full state from PlaybackService: repeat and shuffle go to the hooks, then the
        // track, loading indicator, lyric and track views are updated, and an update is scheduled.
        // The first exception skips all remaining steps without any message.
        try {
            this.onPositionChanged(PlaybackService.getRepeat());
            this.onSwipeStateChanged(PlaybackService.isShuffle());
            this.track = PlaybackService.getCurrentTrack();

            // The loading indicator is visible only when a player exists and it is not yet prepared.
            this.mLoadingView.setVisibility(
                    PlaybackService.getMediaPlayer() == null ||
                            PlaybackService.isPrepared() ? View.GONE : View.VISIBLE
            );

            loadLyricFor(this.track);
            bindTrack(this.track);

            scheduleArtworkUpdate();
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.btn_next)
    public void nextTrack() {
        if (!WindowUtils.isDoubleClick()) {
            PlaybackService.next(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewId content = createContentView();
        View rootView = null;

        // The instanceof test picks between the setup path and the UnsupportedOperationException
        // for any other content type.
        if (content instanceof Integer || content instanceof View) try {
            if (content instanceof Integer) {
                // Inflated with attachToRoot false; the fragment framework adds the returned view
                // to the container itself.
                rootView = inflater.inflate((Integer) content, container, false);
            } else {
                rootView = ((View) content);
            }

            unbinder = bind(rootView);

            initViews();

            loadFavoriteId();

            mTrackTitle.setSelected(true);
            mArtistName.setSelected(true);

            setupFavoriteButton();

            mLyricListView.setLyricListener(new LyricViewListener(this));
            mLyricListView.disableAutoScroll();

            // When volume adjustment is enabled, the gesture view's maximum becomes the music
            // stream's maximum volume; for example, a device maximum of 15 gives a range up to 15.
            if (AppSettings3.isAdjustVolume()) {
                AudioManager audioManager = (AudioManager) getContext().getSystemService(
                        Context.AUDIO_SERVICE
                );

                this.mGestureDetectorView.setMax(
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                );

                this.mGestureDetectorView.setOnValueChangeListener(
                        new VolumeControlListener(this,audioManager)
                );
            }

            // Brings the controls and no-lyric gravity in line with the panel's initial state
            // before the slide listener is attached.
            if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                mTextNoLyric.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

                showCollapsedControls();
                mBtnRunLyric.setImageResource(R.drawable.ic_switch_normal_layout);
            } else {
                mTextNoLyric.setGravity(Gravity.CENTER);

                showExpandedControls();
                mBtnRunLyric.setImageResource(R.drawable.ic_switch_running_layout);
            }

            mSlidingUpPanelLayout.setPanelSlideListener(this);
            // The host context must be a PlaybackThemeActivity. Otherwise the cast throws and the
            // exception is printed, leaving swipeLayout null.
            swipeLayout = (SwipeBackLayout) ((PlaybackThemeActivity) getContext())
                    .findViewById(R.id.swipeBackLayout);

            // Posted to the artwork view so that it runs later on the UI thread instead of during
            // onCreateView.
            mArtwork.post(new FragmentRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
        } else {
            throw new UnsupportedOperationException("Unsupported: " + content.getClass().getName());
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(unbinder!=null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.btn_finish)
    public void onFinish() {
        if (PlaybackThemeActivity.getInstance() != null) {
            PlaybackThemeActivity.getInstance().exitToMain();
        }
    }

    @Override
    public void onPanelAnchored(View panel) {

    }

    @Override
    public void onPanelCollapsed(View panel) {
        showCollapsedControls();
        setSwipeEnabled(true);
    }

    @Override
    public void onPanelExpanded(View panel) {
        showExpandedControls();
        setSwipeEnabled(false);
    }

    @Override
    public void onPanelHidden(View panel) {

    }

    @Override
    public void onPanelSlide(View panel, float factor) {
        if (factor < 0.2f) {
            mTextNoLyric.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        } else {
            mTextNoLyric.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PlaybackService.removeQueueListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlaybackService.addQueueListener(this);
        // Refreshing after registering catches up on any track or state changes missed while
        // paused.
        refreshPlayback();
    }

    @OnItemClick(R.id.lv_lyric)
    public void openLyricContainer() {
        if (mSlidingUpPanelLayout != null) {
            if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                mLyricListView.enableAutoScroll();
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                showExpandedControls();
                mBtnRunLyric.setImageResource(R.drawable.ic_switch_running_layout);

            } else {
                mLyricListView.disableAutoScroll();
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                try {
                    mLyricListView.smoothScrollToPosition(0, 1);
                } catch (Exception e) {
                }

                showCollapsedControls();
                mBtnRunLyric.setImageResource(R.drawable.ic_switch_normal_layout);
            }

            mLyricListView.refreshLyricView();
        }

    }

    @OnClick(R.id.btn_prev)
    public void previousPrev() {
        if (!WindowUtils.isDoubleClick()) {
            PlaybackService.previous(getActivity());
        }
    }

    @OnClick(R.id.btn_repeat)
    public void repeat() {
        PlaybackService.cycleRepeat();
        onPositionChanged(PlaybackService.getRepeat());
    }

    @OnClick(R.id.btn_lrc_reset_time)
    public void resetTime() {
        AppSettings3.setLyricExtraTime(0L);

        if (track != null) {
            mLyricListView.refreshLyric(track);
        }

        showToast(getString(R.string.txt_reset_time));
    }

    @OnClick(R.id.btn_lrc_search)
    public void searchLyric() {
        try {
            startActivity(
                    new Intent(getContext(), LyricSearchActivity.class)
                            .putExtra("key_search", track.title)
                            .putExtra("song_id", track.id)
            );
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.btn_more_popup)
    public void showQuickAction(View view) {
        try {
            if (track != null) {
                if (quickActionPopup != null && quickActionPopup.isShowing()) {
                    quickActionPopup.dismiss();
                }

                quickActionPopup = new QuickActionPopup(
                        getActivity(),
                        view,
                        track
                ).prepare();

                quickActionPopup.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_shuffle)
    public void shuffle() {
        PlaybackService.toggleShuffle();
        onSwipeStateChanged(PlaybackService.isShuffle());
    }

    @OnClick(R.id.btn_toggle)
    public void toggle() {
        if (!WindowUtils.isDoubleClick()) {
            PlaybackService.toggle(getActivity());
        }
    }

}
