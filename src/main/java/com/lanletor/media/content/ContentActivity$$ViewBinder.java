/*
 * Wires the content screen's views into the public fields of ContentActivity and returns an
 * unbinder built for that activity. bind looks each view up by resource id on the source, casts it
 * to the field's type and assigns it. The fab also gets a click listener, and the fab is stored on
 * the unbinder. createUnbinder is a protected hook, so a subclass can supply its own unbinder
 * before any views are assigned.
 */
package com.lanletor.media.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.ContentActivityUnbinder;
import unnamed.PlaySongClickListener;

public class ContentActivity$$ViewBinder<T extends ContentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the fab's view can be recorded on it while binding. The
    // unbinder is returned only after every lookup has succeeded.
    ContentActivityUnbinder<T> unbinder = createUnbinder(target);
    // ButterKnife's findRequiredView fails with the quoted description when the id is missing from
    // the layout, so every view here must exist.
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'"), R.id.recycler, "field 'mRecyclerView'");
    View view;
    // One lookup serves two purposes: it fills the fab field and it becomes the view for the click
    // listener.
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'playSong'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    unbinder.clickedView = view;
    // The listener is built from this binder and the target activity, so a tap on the fab reaches
    // that activity.
    view.setOnClickListener(new PlaySongClickListener(this, target));
    target.albumArt = finder.castView(finder.findRequiredView(source, R.id.album_art, "field 'albumArt'"), R.id.album_art, "field 'albumArt'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.mAlbumCount = finder.castView(finder.findRequiredView(source, R.id.album_count, "field 'mAlbumCount'"), R.id.album_count, "field 'mAlbumCount'");
    target.mTime = finder.castView(finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
    target.collapsingToolbarLayout = finder.castView(finder.findRequiredView(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'"), R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'");
    target.mAppBarLayout = finder.castView(finder.findRequiredView(source, R.id.app_bar_layout, "field 'mAppBarLayout'"), R.id.app_bar_layout, "field 'mAppBarLayout'");
    // The loading view is kept as a plain View, so its lookup skips the castView step.
    target.mLoadingView = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    target.miniPlaybackView = finder.castView(finder.findRequiredView(source, R.id.miniPlaybackView, "field 'miniPlaybackView'"), R.id.miniPlaybackView, "field 'miniPlaybackView'");
    target.contentView = finder.castView(finder.findRequiredView(source, R.id.content, "field 'contentView'"), R.id.content, "field 'contentView'");
    return unbinder;
  }

  protected ContentActivityUnbinder<T> createUnbinder(T target) {
    return new ContentActivityUnbinder<T>(target);
  }
}
