/*
 * Binds a BasePlaybackFragment, or a subclass of it, to its layout. Each required view is looked
 * up by id, cast to the type of the target field and assigned to that field. Clickable views also
 * get a listener object built from this binder and the target. Every view that gets a listener is
 * also stored on an unbinder made through createUnbinder, and bind returns that unbinder. The
 * lookups run in a fixed order and stop at the first failure, because findRequiredView throws for
 * an absent view. A failure therefore leaves the target only partly bound.
 */
package com.lanletor.media.playback.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.CopyLyricClick;
import unnamed.PlayQueueClick;
import unnamed.InfoClick;
import unnamed.ShareClick;
import unnamed.QuickActionClick;
import unnamed.NextTrackClick;
import unnamed.PrevTrackClick;
import unnamed.RepeatClick;
import unnamed.ShuffleClick;
import unnamed.TogglePlayClick;
import unnamed.FinishClick;
import unnamed.RunLyricClick;
import unnamed.DecreaseSyncClick;
import unnamed.IncreaseSyncClick;
import unnamed.ResetTimeClick;
import unnamed.SearchLyricClick;
import unnamed.EditLyricClick;
import unnamed.OpenLyricItemClickListener;
import unnamed.VisualizerClickListener;
import unnamed.BasePlaybackFragmentUnbinder;

/**
 * T is bounded by BasePlaybackFragment, so one binder serves every subclass. Fields that a
 * subclass adds itself are not touched here.
 */
public class BasePlaybackFragment$$ViewBinder<T extends BasePlaybackFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view that gets a listener can be
    // recorded on it as soon as that view is bound.
    BasePlaybackFragmentUnbinder<T> unbinder = createUnbinder(target);
    // Plain field bindings: the view is found, cast to the field's declared type and assigned. No
    // listener is attached, so nothing is recorded on the unbinder.
    target.mTrackTitle = finder.castView(finder.findRequiredView(source, R.id.txt_title, "field 'mTrackTitle'"), R.id.txt_title, "field 'mTrackTitle'");
    target.mArtistName = finder.castView(finder.findRequiredView(source, R.id.txt_uri, "field 'mArtistName'"), R.id.txt_uri, "field 'mArtistName'");
    target.mFavoriteBtn = finder.castView(finder.findRequiredView(source, R.id.like_btn, "field 'mFavoriteBtn'"), R.id.like_btn, "field 'mFavoriteBtn'");
    target.mArtwork = finder.castView(finder.findRequiredView(source, R.id.artwork, "field 'mArtwork'"), R.id.artwork, "field 'mArtwork'");
    // view is reused for every binding that also needs a listener. The same found view is cast
    // into the field, kept on the unbinder and given its listener, in that order.
    View view;
    // The description names both the field and the method because this one view serves both
    // bindings. It only shows up in the error text if the lookup fails.
    view = finder.findRequiredView(source, R.id.btn_copy_lrc, "field 'mCopyLyric' and method 'doCopyLyric'");
    target.mCopyLyric = finder.castView(view, R.id.btn_copy_lrc, "field 'mCopyLyric'");
    unbinder.copyLyricButton = view;
    view.setOnClickListener(new CopyLyricClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_lrc_running_mode, "field 'mBtnRunLyric' and method 'doRunLyric'");
    target.mBtnRunLyric = finder.castView(view, R.id.btn_lrc_running_mode, "field 'mBtnRunLyric'");
    unbinder.runLyricButton = view;
    view.setOnClickListener(new RunLyricClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_lrc_decrease_time, "field 'mBtnSpeedLrc' and method 'decreaseLyricSyncTime'");
    target.mBtnSpeedLrc = finder.castView(view, R.id.btn_lrc_decrease_time, "field 'mBtnSpeedLrc'");
    unbinder.speedLrcButton = view;
    view.setOnClickListener(new DecreaseSyncClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_lrc_increase_time, "field 'mBtnSlowLrc' and method 'increaseLyricSyncTime'");
    target.mBtnSlowLrc = finder.castView(view, R.id.btn_lrc_increase_time, "field 'mBtnSlowLrc'");
    unbinder.slowLrcButton = view;
    view.setOnClickListener(new IncreaseSyncClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_lrc_reset_time, "field 'mBtnResetLrc' and method 'resetTime'");
    target.mBtnResetLrc = finder.castView(view, R.id.btn_lrc_reset_time, "field 'mBtnResetLrc'");
    unbinder.resetLrcButton = view;
    view.setOnClickListener(new ResetTimeClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_lrc_search, "field 'mBtnSearchLrc' and method 'searchLyric'");
    target.mBtnSearchLrc = finder.castView(view, R.id.btn_lrc_search, "field 'mBtnSearchLrc'");
    unbinder.searchLrcButton = view;
    view.setOnClickListener(new SearchLyricClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_edit_lyric, "field 'mBtnEditLyric' and method 'editLyric'");
    target.mBtnEditLyric = finder.castView(view, R.id.btn_edit_lyric, "field 'mBtnEditLyric'");
    unbinder.editLyricButton = view;
    view.setOnClickListener(new EditLyricClick(this,target));
    // The sliding panel only fills a field and gets no listener here. The fragment attaches itself
    // as its slide listener later, in onCreateView.
    target.mSlidingUpPanelLayout = finder.castView(finder.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingUpPanelLayout'"), R.id.sliding_layout, "field 'mSlidingUpPanelLayout'");
    // The lyric list gets an item click listener rather than a click listener. The view found
    // under lv_lyric must therefore be an AdapterView, or the cast on the next line throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.lv_lyric, "field 'mLyricListView' and method 'openLyricContainer'");
    target.mLyricListView = finder.castView(view, R.id.lv_lyric, "field 'mLyricListView'");
    unbinder.lyricListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new OpenLyricItemClickListener(this,target));
    // mLoadingView and mLrcView are declared as plain View, so the found view is assigned directly
    // without castView.
    target.mLoadingView = finder.findRequiredView(source, R.id.loading_indicator_view, "field 'mLoadingView'");
    target.mGestureDetectorView = finder.castView(finder.findRequiredView(source, R.id.fragment_gesture_view, "field 'mGestureDetectorView'"), R.id.fragment_gesture_view, "field 'mGestureDetectorView'");
    view = finder.findRequiredView(source, R.id.btn_equalizer, "field 'mBtnVisualizer' and method 'gotoVisualizer'");
    target.mBtnVisualizer = finder.castView(view, R.id.btn_equalizer, "field 'mBtnVisualizer'");
    unbinder.visualizerButton = view;
    view.setOnClickListener(new VisualizerClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_play_queue, "field 'mQueueButton' and method 'gotoPlayQueue'");
    target.mQueueButton = finder.castView(view, R.id.btn_play_queue, "field 'mQueueButton'");
    unbinder.queueButton = view;
    view.setOnClickListener(new PlayQueueClick(this,target));
    target.mLrcView = finder.findRequiredView(source, R.id.lrc_layout, "field 'mLrcView'");
    target.mTextNoLyric = finder.castView(finder.findRequiredView(source, R.id.txt_no_lyric, "field 'mTextNoLyric'"), R.id.txt_no_lyric, "field 'mTextNoLyric'");
    view = finder.findRequiredView(source, R.id.btn_artist_info, "field 'mBtnInfo' and method 'gotoInfo'");
    target.mBtnInfo = finder.castView(view, R.id.btn_artist_info, "field 'mBtnInfo'");
    unbinder.infoButton = view;
    view.setOnClickListener(new InfoClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_sharing, "field 'mBtnShare' and method 'share'");
    target.mBtnShare = finder.castView(view, R.id.btn_sharing, "field 'mBtnShare'");
    unbinder.shareButton = view;
    view.setOnClickListener(new ShareClick(this,target));
    // The remaining seven controls have no field on the fragment. Each is only looked up, recorded
    // on the unbinder as controlButton1 through controlButton7, and given a listener.
    view = finder.findRequiredView(source, R.id.btn_more_popup, "method 'showQuickAction'");
    unbinder.controlButton1 = view;
    view.setOnClickListener(new QuickActionClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_next, "method 'nextTrack'");
    unbinder.controlButton2 = view;
    view.setOnClickListener(new NextTrackClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_prev, "method 'previousPrev'");
    unbinder.controlButton3 = view;
    view.setOnClickListener(new PrevTrackClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_repeat, "method 'repeat'");
    unbinder.controlButton4 = view;
    view.setOnClickListener(new RepeatClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_shuffle, "method 'shuffle'");
    unbinder.controlButton5 = view;
    view.setOnClickListener(new ShuffleClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_toggle, "method 'toggle'");
    unbinder.controlButton6 = view;
    view.setOnClickListener(new TogglePlayClick(this,target));
    view = finder.findRequiredView(source, R.id.btn_finish, "method 'onFinish'");
    unbinder.controlButton7 = view;
    view.setOnClickListener(new FinishClick(this,target));
    // At this point the unbinder refers to every view in this method that received a listener.
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can return a subclass of
   * BasePlaybackFragmentUnbinder. bind stores the listener-bearing views on whatever object this
   * returns.
   */
  protected BasePlaybackFragmentUnbinder<T> createUnbinder(T target) {
    return new BasePlaybackFragmentUnbinder<>(target);
  }
}
