/*
 * Binds the four views of an album row in an artist's album list: title, subtitle, cover and
 * footer. It has no layout field. Each view is looked up by numeric id, and binding fails if one
 * is missing from the layout.
 */
package com.lanletor.media.artist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ArtistAlbumHolderUnbinder;

public class ArtistAlbumAdapter$TypedViewHolder$$ViewBinder<T extends ArtistAlbumAdapter$TypedViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made from the target before the fields are assigned, and it is returned once
    // all of them are set.
    ArtistAlbumHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624053, "field 'title'");
    target.title = finder.castView(view, 2131624053, "field 'title'");
    view = finder.findRequiredView(source, 2131624113, "field 'subtitle'");
    target.subtitle = finder.castView(view, 2131624113, "field 'subtitle'");
    view = finder.findRequiredView(source, 2131624134, "field 'cover'");
    // The cover is cast to the holder's declared type, which is a SquareImageView.
    target.cover = finder.castView(view, 2131624134, "field 'cover'");
    view = finder.findRequiredView(source, 2131624316, "field 'footer'");
    // footer is a plain View and needs no cast.
    target.footer = view;
    return unbinder;
  }

  protected ArtistAlbumHolderUnbinder<T> createUnbinder(T target) {
    return new ArtistAlbumHolderUnbinder<>(target);
  }
}
