/*
 * Fills in the eleven public view fields of the artist detail screen: the list, the button, the
 * loading view, the header image and texts, the toolbar pieces, the mini player and the content
 * container. Each view is found in the source by numeric id, and the number is paired with the
 * field named in its description string. Binding fails if any of them is missing. Most views are
 * cast to their field types. The loading view is stored as a plain View.
 */
package com.lanletor.media.artist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ArtistDetailUnbinder;

public class ArtistDetailActivity$$ViewBinder<T extends ArtistDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder keeps the target so that the fields can be released later. It is created before
    // any lookups.
    ArtistDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624101, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131624101, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131624116, "field 'fab'");
    target.fab = finder.castView(view, 2131624116, "field 'fab'");
    view = finder.findRequiredView(source, 2131624115, "field 'mLoadingView'");
    // mLoadingView is declared as View, so it is stored without castView.
    target.mLoadingView = view;
    view = finder.findRequiredView(source, 2131624112, "field 'albumArt'");
    target.albumArt = finder.castView(view, 2131624112, "field 'albumArt'");
    view = finder.findRequiredView(source, 2131624113, "field 'mAlbumCount'");
    target.mAlbumCount = finder.castView(view, 2131624113, "field 'mAlbumCount'");
    view = finder.findRequiredView(source, 2131624114, "field 'mTime'");
    target.mTime = finder.castView(view, 2131624114, "field 'mTime'");
    view = finder.findRequiredView(source, 2131624105, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, 2131624105, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, 2131624111, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, 2131624111, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, 2131624110, "field 'miniPlaybackView'");
    target.miniPlaybackView = finder.castView(view, 2131624110, "field 'miniPlaybackView'");
    view = finder.findRequiredView(source, 2131623960, "field 'toolbar'");
    target.toolbar = finder.castView(view, 2131623960, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131624109, "field 'contentView'");
    // contentView must be bound here because onCreate adds a pre-draw listener to it right away.
    target.contentView = finder.castView(view, 2131624109, "field 'contentView'");
    return unbinder;
  }

  protected ArtistDetailUnbinder<T> createUnbinder(T target) {
    return new ArtistDetailUnbinder<>(target);
  }
}
