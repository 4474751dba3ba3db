/*
 * Wires the views of DriveModeActivity's layout into its public fields and attaches click and
 * long-click listeners that call back into the activity. bind looks up each view by resource id in
 * the given source through the Finder, casts it to the field's type and assigns it to the target.
 * Views that carry a listener are also recorded on a DriveModeActivityUnbinder, which bind returns
 * so the caller can release them later. createUnbinder supplies that unbinder and is the one step
 * a subclass can replace.
 */
package com.lanletor.media.drivemode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.CloseClickListener;
import unnamed.DriveModeActivityUnbinder;
import unnamed.FirstAppClickListener;
import unnamed.FirstAppLongClickListener;
import unnamed.HideArcClickListener;
import unnamed.NextTrackClickListener;
import unnamed.PlayQueueClickListener;
import unnamed.PreviousTrackClickListener;
import unnamed.SecondAppClickListener;
import unnamed.SecondAppLongClickListener;
import unnamed.ToggleClickListener;

/**
 * The type parameter lets the same binder serve DriveModeActivity or any subclass of it.
 */
public class DriveModeActivity$$ViewBinder<T extends DriveModeActivity> implements ViewBinder<T> {
  /**
   * Must run after the activity's content view exists, because every lookup is required:
   * findRequiredView fails when an id is absent, and the quoted text names the field or method in
   * that failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    DriveModeActivityUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each id that needs both a field and a listener, so the found View is cast, stored
    // and given its listener without a second lookup.
    View view;
    target.mBgImage = finder.castView(finder.findRequiredView(source, R.id.bg_image, "field 'mBgImage'"), R.id.bg_image, "field 'mBgImage'");
    target.mBgShadow = finder.castView(finder.findRequiredView(source, R.id.bg_shadow, "field 'mBgShadow'"), R.id.bg_shadow, "field 'mBgShadow'");
    view = finder.findRequiredView(source, R.id.btn_play_queue, "field 'mBtnPlayQueue' and method 'openPlayQueue'");
    target.mBtnPlayQueue = finder.castView(view, R.id.btn_play_queue, "field 'mBtnPlayQueue'");
    // Only views that receive listeners are stored on the unbinder; field-only views such as
    // mBgImage are not.
    unbinder.playQueueButton = view;
    // Each listener receives this binder and the target; going by the binding text, this one
    // routes a click to openPlayQueue.
    view.setOnClickListener(new PlayQueueClickListener(this, target));
    target.mBtnVisualizer = finder.castView(finder.findRequiredView(source, R.id.btn_visualizer, "field 'mBtnVisualizer'"), R.id.btn_visualizer, "field 'mBtnVisualizer'");
    target.mTrackTitle = finder.castView(finder.findRequiredView(source, R.id.track_title, "field 'mTrackTitle'"), R.id.track_title, "field 'mTrackTitle'");
    target.mSubTitle = finder.castView(finder.findRequiredView(source, R.id.sub_title, "field 'mSubTitle'"), R.id.sub_title, "field 'mSubTitle'");
    target.mCircularSeekBar = finder.castView(finder.findRequiredView(source, R.id.circular_seekbar, "field 'mCircularSeekBar'"), R.id.circular_seekbar, "field 'mCircularSeekBar'");
    view = finder.findRequiredView(source, R.id.play_pause_floating, "field 'playPauseFloating' and method 'toggle'");
    target.playPauseFloating = finder.castView(view, R.id.play_pause_floating, "field 'playPauseFloating'");
    unbinder.playPauseButton = view;
    view.setOnClickListener(new ToggleClickListener(this, target));
    target.mSwipeBackLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_back_layout, "field 'mSwipeBackLayout'"), R.id.swipe_back_layout, "field 'mSwipeBackLayout'");
    target.mTrackDuration = finder.castView(finder.findRequiredView(source, R.id.track_duration, "field 'mTrackDuration'"), R.id.track_duration, "field 'mTrackDuration'");
    target.mArtwork = finder.castView(finder.findRequiredView(source, R.id.iv_artwork, "field 'mArtwork'"), R.id.iv_artwork, "field 'mArtwork'");
    // The first and second app images each get both a click and a long-click listener, matching
    // the pressed and long-pressed methods named in the binding text.
    view = finder.findRequiredView(source, R.id.iv_first_app, "field 'mFirstAppImg', method 'onFirstAppPressed', and method 'onLongFirstAppPressed'");
    target.mFirstAppImg = finder.castView(view, R.id.iv_first_app, "field 'mFirstAppImg'");
    unbinder.firstAppButton = view;
    view.setOnClickListener(new FirstAppClickListener(this, target));
    view.setOnLongClickListener(new FirstAppLongClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_second_app, "field 'mSecondAppImg', method 'onSecondAppPressed', and method 'onLongSecondAppPressed'");
    target.mSecondAppImg = finder.castView(view, R.id.iv_second_app, "field 'mSecondAppImg'");
    unbinder.secondAppButton = view;
    view.setOnClickListener(new SecondAppClickListener(this, target));
    view.setOnLongClickListener(new SecondAppLongClickListener(this, target));
    // mMenuLayout and mLayoutBottom are typed View, so they are assigned without castView.
    target.mMenuLayout = finder.findRequiredView(source, R.id.rl_menu_layout, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.arc_layout, "field 'mArcLayout' and method 'hideArcLayout'");
    target.mArcLayout = finder.castView(view, R.id.arc_layout, "field 'mArcLayout'");
    unbinder.menuButton = view;
    view.setOnClickListener(new HideArcClickListener(this, target));
    target.mLayoutBottom = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    target.mGestureDetectorView = finder.castView(finder.findRequiredView(source, R.id.deteture_view, "field 'mGestureDetectorView'"), R.id.deteture_view, "field 'mGestureDetectorView'");
    // Next, previous and close have no field on the activity; only the unbinder keeps a reference
    // to them.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'nextTrack'");
    unbinder.nextButton = view;
    view.setOnClickListener(new NextTrackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_prev, "method 'previousPrev'");
    unbinder.previousButton = view;
    view.setOnClickListener(new PreviousTrackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_close, "method 'finishActivity'");
    unbinder.hideButton = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    // The returned unbinder holds the target and every view that was given a listener above.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own DriveModeActivityUnbinder subtype.
   */
  protected DriveModeActivityUnbinder<T> createUnbinder(T target) {
    return new DriveModeActivityUnbinder<>(target);
  }
}
