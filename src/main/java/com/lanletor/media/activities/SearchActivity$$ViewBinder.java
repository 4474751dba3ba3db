/*
 * Fills SearchActivity's eight bound view fields from a view source by resource id and returns an
 * unbinder for the target. Each lookup goes through Finder.findRequiredView, which fails with an
 * error naming the field when the id is absent. castView then converts the found View to the
 * field's declared type.
 */
package com.lanletor.media.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.SearchActivityUnbinder;

@SuppressWarnings("unchecked")
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any field is assigned. The quoted strings only label the field
   * in the errors raised for a missing or wrongly typed view.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    SearchActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mSearchFilterTrack = finder.castView(finder.findRequiredView(source,
        2131624218, "field 'mSearchFilterTrack'"), 2131624218, "field 'mSearchFilterTrack'");
    target.mSearchFilterArtist = finder.castView(finder.findRequiredView(source,
        2131624219, "field 'mSearchFilterArtist'"), 2131624219, "field 'mSearchFilterArtist'");
    target.mSearchFilterAlbum = finder.castView(finder.findRequiredView(source,
        2131624221, "field 'mSearchFilterAlbum'"), 2131624221, "field 'mSearchFilterAlbum'");
    target.mSearchFilterGenre = finder.castView(finder.findRequiredView(source,
        2131624223, "field 'mSearchFilterGenre'"), 2131624223, "field 'mSearchFilterGenre'");
    target.mSearchFilterPlaylist = finder.castView(finder.findRequiredView(source,
        2131624222, "field 'mSearchFilterPlaylist'"), 2131624222, "field 'mSearchFilterPlaylist'");
    target.mLayoutNotFound = finder.castView(finder.findRequiredView(source,
        2131624511, "field 'mLayoutNotFound'"), 2131624511, "field 'mLayoutNotFound'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source,
        2131624101, "field 'mRecyclerView'"), 2131624101, "field 'mRecyclerView'");
    target.mNativeLayout = finder.castView(finder.findRequiredView(source,
        2131624224, "field 'mNativeLayout'"), 2131624224, "field 'mNativeLayout'");
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of SearchActivity can return its own unbinder type.
   */
  protected SearchActivityUnbinder<T> createUnbinder(T target) {
    return new SearchActivityUnbinder<>(target);
  }
}
