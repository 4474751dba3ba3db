/*
 * Wires the edit-tag screen's views into an EditTagActivity. bind looks up each required view in
 * the source by resource id, casts it to the field's type and assigns it. It then hooks the browse
 * button and the floating save button to click listeners. Those two clickable views are also
 * recorded on the unbinder that bind returns, which is built through the overridable
 * createUnbinder.
 */
package com.lanletor.media.song.edittag;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.melnykov.fab.FloatingActionButton;
import com.lanletor.media.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import unnamed.BrowseClickListener;
import unnamed.SaveClickListener2;
import unnamed.EditTagUnbinder;

public class EditTagActivity$$ViewBinder<T extends EditTagActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a string naming the field, and the handler method where there is one, so a
   * missing or wrongly typed view can be reported by that name. The one local view variable is
   * reused for each id in turn.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    EditTagUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.img_bg_art, "field 'mBGArt'");
    target.mBGArt = (ImageView) finder.castView(view, R.id.img_bg_art, "field 'mBGArt'");
    view = finder.findRequiredView(source, R.id.img_album_art, "field 'mAlbumArt'");
    target.mAlbumArt = (ImageView) finder.castView(view, R.id.img_album_art, "field 'mAlbumArt'");
    view = finder.findRequiredView(source, R.id.edit_tags_ed_year, "field 'mEdYear'");
    target.mEdYear = (MaterialEditText) finder.castView(view, R.id.edit_tags_ed_year, "field 'mEdYear'");
    view = finder.findRequiredView(source, R.id.edit_tags_ed_title, "field 'mEdTitle'");
    target.mEdTitle = (MaterialEditText) finder.castView(view, R.id.edit_tags_ed_title, "field 'mEdTitle'");
    view = finder.findRequiredView(source, R.id.edit_tags_ed_artist, "field 'mEdArtist'");
    target.mEdArtist = (MaterialEditText) finder.castView(view, R.id.edit_tags_ed_artist, "field 'mEdArtist'");
    view = finder.findRequiredView(source, R.id.edit_tags_ed_album, "field 'mEdAlbum'");
    target.mEdAlbum = (MaterialEditText) finder.castView(view, R.id.edit_tags_ed_album, "field 'mEdAlbum'");
    view = finder.findRequiredView(source, R.id.edit_tags_ed_genre, "field 'mEdGenre'");
    target.mEdGenre = (MaterialEditText) finder.castView(view, R.id.edit_tags_ed_genre, "field 'mEdGenre'");
    view = finder.findRequiredView(source, R.id.edit_tags_btn_browse, "field 'mBtnBrowseImage' and method 'browseImage'");
    target.mBtnBrowseImage = (Button) finder.castView(view, R.id.edit_tags_btn_browse, "field 'mBtnBrowseImage'");
    // The browse button is stored on the unbinder just before its listener is set, as the FAB is
    // below, so both clickable views stay reachable from the returned unbinder.
    unbinder.browseView = view;
    view.setOnClickListener(new BrowseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.fab_button, "field 'mFabBtn' and method 'doSave'");
    target.mFabBtn = (FloatingActionButton) finder.castView(view, R.id.fab_button, "field 'mFabBtn'");
    unbinder.fabView = view;
    view.setOnClickListener(new SaveClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'");
    target.mCollapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'");
    return unbinder;
  }

  /**
   * Hook that builds the unbinder bind fills in; a subclass can override it to supply its own
   * EditTagUnbinder.
   */
  protected EditTagUnbinder<T> createUnbinder(T target) {
    return new EditTagUnbinder<T>(target);
  }
}
