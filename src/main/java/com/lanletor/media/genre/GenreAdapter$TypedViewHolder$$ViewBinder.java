package com.lanletor.media.genre;

import android.view.View;

import butterknife.ButterKnife;

import com.lanletor.media.R;

/**
 * Fills the holder's five views; a layout missing any id throws at bind time.
 */
public class GenreAdapter$TypedViewHolder$$ViewBinder<T extends GenreAdapter$TypedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cover, "field 'mCover'");
    target.mCover = finder.castView(view, R.id.cover, "field 'mCover'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'mSubTitle'");
    target.mSubTitle = finder.castView(view, R.id.sub_title, "field 'mSubTitle'");
    view = finder.findRequiredView(source, R.id.bg, "field 'mBGLayer'");
    // The background layer and the listen button only need View, so they are not cast.
    target.mBGLayer = view;
    view = finder.findRequiredView(source, R.id.listenall_btn, "field 'mListenBtn'");
    target.mListenBtn = view;
  }

  /**
   * Drops the view references when the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.mCover = null;
    target.mTitle = null;
    target.mSubTitle = null;
    target.mBGLayer = null;
    target.mListenBtn = null;
  }
}
