/*
 * Binds five views of FavoriteOnlineActivity's layout into its public fields by resource id,
 * making a required lookup for each and casting it to the field's type. The unbinder is created
 * before any field is assigned, and bind returns it.
 */
package com.lanletor.media.online;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;
import com.lanletor.media.playback.MiniPlaybackView;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import unnamed.FavoriteOnlineActivityUnbinder;

public class FavoriteOnlineActivity$$ViewBinder<T extends FavoriteOnlineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FavoriteOnlineActivityUnbinder<T> unbinder = createUnbinder(target);
    // The quoted string names the target field in the messages these lookups give when a view is
    // absent or has the wrong type.
    target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    target.miniPlaybackView = (MiniPlaybackView) finder.castView((View) finder.findRequiredView(source, R.id.miniPlaybackView, "field 'miniPlaybackView'"), R.id.miniPlaybackView, "field 'miniPlaybackView'");
    target.mEmptyLayout = (LayoutEmpty) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'"), R.id.layout_empty, "field 'mEmptyLayout'");
    target.mLoadingContentView = (LoadingContentView) finder.castView((View) finder.findRequiredView(source, R.id.loading_layout, "field 'mLoadingContentView'"), R.id.loading_layout, "field 'mLoadingContentView'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply its own unbinder.
   */
  protected FavoriteOnlineActivityUnbinder<T> createUnbinder(T target) {
    return new FavoriteOnlineActivityUnbinder<>(target);
  }
}
