/*
 * Binds the five annotated views of a PlaylistDetailActivity from a layout source. Each view is
 * found with findRequiredView and then cast into the public field of the same name on the target.
 * The unbinder is created through createUnbinder before any lookup and returned after the last
 * cast.
 */
package com.lanletor.media.playlist.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.PlaylistDetailActivityUnbinder;

public class PlaylistDetailActivity$$ViewBinder<T extends PlaylistDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PlaylistDetailActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description goes with each lookup and cast, so a missing view or a wrong
    // type can be reported by the field it was meant for.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mSmoothProgressBar'");
    target.mSmoothProgressBar = finder.castView(view, R.id.progress, "field 'mSmoothProgressBar'");
    view = finder.findRequiredView(source, R.id.mini_playback, "field 'miniPlaybackView'");
    target.miniPlaybackView = finder.castView(view, R.id.mini_playback, "field 'miniPlaybackView'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    return unbinder;
  }

  /**
   * bind calls this before any lookup; a subclass can override it to supply another unbinder.
   */
  protected PlaylistDetailActivityUnbinder<T> createUnbinder(T target) {
    return new PlaylistDetailActivityUnbinder<>(target);
  }
}
