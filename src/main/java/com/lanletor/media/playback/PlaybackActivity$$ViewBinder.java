/*
 * Connects PlaybackActivity's view fields and click handlers to its inflated layout through
 * ButterKnife's ViewBinder interface. bind looks up each id through the Finder, casts the view to
 * the field's type and stores it on the target. It also attaches click listeners, plus one
 * item-click listener on the lyric list, each built with this binder and the target. It returns an
 * Unbinder that remembers the target. The first unbind call goes to this class's unbind, which
 * sets every bound field back to null so the activity no longer holds its views.
 */
package com.lanletor.media.playback;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.jorgecastilloprz.FABProgressCircle;
import com.like.LikeButton;
import com.lanletor.media.R;
import com.lanletor.media.widgets.CircularSeekBar;
import com.lanletor.media.widgets.CustomTextView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import unnamed.PlayerToggleClickListener;
import unnamed.PlayerNextClickListener;
import unnamed.PlayerPrevClickListener;
import unnamed.BackClickListener;
import unnamed.PlayerEqualizerClickListener;
import unnamed.InfoClickListener;
import unnamed.ShuffleClickListener;
import unnamed.RepeatClickListener;
import unnamed.LyricItemClickListener;
import unnamed.PlayerQueueClickListener;
import unnamed.CopyLyricClickListener;
import unnamed.RunLyricClickListener;
import unnamed.QuickActionClickListener;
import unnamed.AddToPlaylistClickListener;

/**
 * The bound T lets one binder serve PlaybackActivity and its subclasses, since every field is
 * reached through target.
 */
public class PlaybackActivity$$ViewBinder<T extends PlaybackActivity> implements ViewBinder<T> {
    /**
     * Lookups run one after another, so the first missing or wrongly typed view stops binding, and
     * the fields assigned before it stay set.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that names the description string when the id is
        // missing from source. castView reports the same text when the view has another type, so
        // each description names the field it fills.
        target.mGestureDetectorView = (GestureDetectorView) finder.castView((View) finder.findRequiredView(source,
                R.id.slider_change_volume, "field 'mGestureDetectorView'"), R.id.slider_change_volume,
                "field 'mGestureDetectorView'");
        target.mBgImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.player_bg,
                "field 'mBgImage'"), R.id.player_bg, "field 'mBgImage'");
        target.mTrackTitle = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.title,
                "field 'mTrackTitle'"), R.id.title, "field 'mTrackTitle'");
        target.mArtistName = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.sub_title,
                "field 'mArtistName'"), R.id.sub_title, "field 'mArtistName'");
        // A view that fills a field and also gets a listener is looked up once into a local, so
        // the cast and the listener use the same instance. Its description names both the field
        // and the handler method for the error message.
        View view = (View) finder.findRequiredView(source, R.id.play_pause_btn,
                "field 'mFloatingButton' and method 'toggle'");
        target.mFloatingButton = (FloatingActionButton) finder.castView(view, R.id.play_pause_btn,
                "field 'mFloatingButton'");
        view.setOnClickListener(new PlayerToggleClickListener(this, target));
        target.mFabLoading = (FABProgressCircle) finder.castView((View) finder.findRequiredView(source,
                R.id.fabProgressCircle, "field 'mFabLoading'"), R.id.fabProgressCircle, "field 'mFabLoading'");
        target.mArtwork = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cover,
                "field 'mArtwork'"), R.id.cover, "field 'mArtwork'");
        View shuffleView = (View) finder.findRequiredView(source, R.id.btn_shuffle, "field 'mShuffleBtn' and method 'shuffle'");
        target.mShuffleBtn = (ImageView) finder.castView(shuffleView, R.id.btn_shuffle, "field 'mShuffleBtn'");
        shuffleView.setOnClickListener(new ShuffleClickListener(this, target));
        View repeatView = (View) finder.findRequiredView(source, R.id.btn_repeat, "field 'mRepeatBtn' and method 'repeat'");
        target.mRepeatBtn = (ImageView) finder.castView(repeatView, R.id.btn_repeat, "field 'mRepeatBtn'");
        repeatView.setOnClickListener(new RepeatClickListener(this, target));
        target.mFavoriteBtn = (LikeButton) finder.castView((View) finder.findRequiredView(source, R.id.favourite_btn,
                "field 'mFavoriteBtn'"), R.id.favourite_btn, "field 'mFavoriteBtn'");
        target.mTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'mTime'"),
                R.id.time, "field 'mTime'");
        View lyricView = (View) finder.findRequiredView(source, R.id.song_lyric,
                "field 'mLyricListView' and method 'openLyricContainer'");
        // song_lyric is cast twice: to LyricListView for the field and to AdapterView for the
        // item-click listener. The view must satisfy both casts or a ClassCastException is thrown.
        target.mLyricListView = (LyricListView) finder.castView(lyricView, R.id.song_lyric, "field 'mLyricListView'");
        ((AdapterView) lyricView).setOnItemClickListener(new LyricItemClickListener(this, target));
        target.mTextNoLyric = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_lr,
                "field 'mTextNoLyric'"), R.id.no_lr, "field 'mTextNoLyric'");
        target.mSlidingUpPanelLayout = (SlidingUpPanelLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.sliding_layout, "field 'mSlidingUpPanelLayout'"), R.id.sliding_layout,
                "field 'mSlidingUpPanelLayout'");
        target.mCircularSeekBar = (CircularSeekBar) finder.castView((View) finder.findRequiredView(source,
                R.id.song_progress_circular, "field 'mCircularSeekBar'"), R.id.song_progress_circular,
                "field 'mCircularSeekBar'");
        View queueView = (View) finder.findRequiredView(source, R.id.btn_playqueue,
                "field 'mQueueButton' and method 'gotoPlayQueue'");
        target.mQueueButton = (ImageButton) finder.castView(queueView, R.id.btn_playqueue, "field 'mQueueButton'");
        queueView.setOnClickListener(new PlayerQueueClickListener(this, target));
        View copyView = (View) finder.findRequiredView(source, R.id.btn_copy, "field 'mCopyLyric' and method 'doCopyLyric'");
        target.mCopyLyric = (ImageButton) finder.castView(copyView, R.id.btn_copy, "field 'mCopyLyric'");
        copyView.setOnClickListener(new CopyLyricClickListener(this, target));
        View runLyricView = (View) finder.findRequiredView(source, R.id.btn_run_lyric,
                "field 'mBtnRunLyric' and method 'doRunLyric'");
        target.mBtnRunLyric = (ImageButton) finder.castView(runLyricView, R.id.btn_run_lyric, "field 'mBtnRunLyric'");
        runLyricView.setOnClickListener(new RunLyricClickListener(this, target));
        // The ads banner and the bottom action layout are stored as plain View, so they skip the
        // castView step.
        target.mAdsBanner = (View) finder.findRequiredView(source, R.id.ads_banner, "field 'mAdsBanner'");
        target.mBtnRemoveAds = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_remove_ads,
                "field 'mBtnRemoveAds'"), R.id.btn_remove_ads, "field 'mBtnRemoveAds'");
        target.mLayoutActionBottom = (View) finder.findRequiredView(source, R.id.layout_action_bottom,
                "field 'mLayoutActionBottom'");
        View actionView = (View) finder.findRequiredView(source, R.id.btn_action,
                "field 'mBtnAction' and method 'showQuickAction'");
        target.mBtnAction = (ImageButton) finder.castView(actionView, R.id.btn_action, "field 'mBtnAction'");
        actionView.setOnClickListener(new QuickActionClickListener(this, target));
        View playlistView = (View) finder.findRequiredView(source, R.id.add_to_playlist_btn,
                "field 'mBtnPlaylist' and method 'addToPlaylist'");
        target.mBtnPlaylist = (ImageButton) finder.castView(playlistView, R.id.add_to_playlist_btn, "field 'mBtnPlaylist'");
        playlistView.setOnClickListener(new AddToPlaylistClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_next, "method 'nextTrack'"))
                .setOnClickListener(new PlayerNextClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_prev, "method 'previousPrev'"))
                .setOnClickListener(new PlayerPrevClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_back, "method 'finishActivity'"))
                .setOnClickListener(new BackClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_eq, "method 'gotoEqualizer'"))
                .setOnClickListener(new PlayerEqualizerClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.btn_info, "method 'gotoInfo'"))
                .setOnClickListener(new InfoClickListener(this, target));
        // The returned Unbinder keeps its own reference to target and nulls it after the first
        // unbind, so a second call throws IllegalStateException.
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                // Qualified with the outer class because the anonymous Unbinder declares its own
                // unbind. A bare unbind(bound) would resolve to the inner no-argument method and
                // would not compile.
                PlaybackActivity$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    /**
     * Resets the fields bind assigned, in the same set. The next, previous, back, equalizer and
     * info views only received listeners, so they have no field to reset here.
     */
    public void unbind(T target) {
        target.mGestureDetectorView = null;
        target.mBgImage = null;
        target.mTrackTitle = null;
        target.mArtistName = null;
        target.mFloatingButton = null;
        target.mFabLoading = null;
        target.mArtwork = null;
        target.mShuffleBtn = null;
        target.mRepeatBtn = null;
        target.mFavoriteBtn = null;
        target.mTime = null;
        target.mLyricListView = null;
        target.mTextNoLyric = null;
        target.mSlidingUpPanelLayout = null;
        target.mCircularSeekBar = null;
        target.mQueueButton = null;
        target.mCopyLyric = null;
        target.mBtnRunLyric = null;
        target.mAdsBanner = null;
        target.mBtnRemoveAds = null;
        target.mLayoutActionBottom = null;
        target.mBtnAction = null;
        target.mBtnPlaylist = null;
    }
}
