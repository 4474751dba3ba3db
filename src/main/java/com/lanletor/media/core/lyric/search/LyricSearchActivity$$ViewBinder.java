/*
 * Fills the view fields of a LyricSearchActivity from its inflated layout, with one required
 * lookup per field, and returns an unbinder made for that activity. Each lookup goes through
 * findRequiredView, which fails with the given field description when the id is absent. It then
 * goes through castView, which converts the found view to the field's declared type.
 */
package com.lanletor.media.core.lyric.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.LyricSearchActivityUnbinder;

public class LyricSearchActivity$$ViewBinder<T extends LyricSearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first from the target, so the returned unbinder refers to the same
    // activity whose fields are filled below.
    LyricSearchActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLoadingView = finder.castView((View) finder.findRequiredView(source, R.id.lnViewLoadingSearch, "field 'mLoadingView'"), R.id.lnViewLoadingSearch, "field 'mLoadingView'");
    target.mEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.body_layout_nosong, "field 'mEmptyView'"), R.id.body_layout_nosong, "field 'mEmptyView'");
    target.mSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mSearch'"), R.id.et_search, "field 'mSearch'");
    target.mBtnClear = finder.castView((View) finder.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear'"), R.id.btn_clear, "field 'mBtnClear'");
    target.noLyricText = finder.castView((View) finder.findRequiredView(source, R.id.momo_no_lyric, "field 'noLyricText'"), R.id.momo_no_lyric, "field 'noLyricText'");
    target.mIconSearch = finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'mIconSearch'"), R.id.iv_search, "field 'mIconSearch'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type while reusing bind.
   */
  protected LyricSearchActivityUnbinder<T> createUnbinder(T target) {
    return new LyricSearchActivityUnbinder<>(target);
  }
}
