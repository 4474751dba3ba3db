/*
 * Fills in the public view fields of an artist row holder. Each required view is found in the
 * source by its numeric id, and the number is paired with the field named in its description
 * string. The finder fails if a view is missing, so a layout that lacks one of these five views
 * breaks binding instead of leaving a field null.
 */
package com.lanletor.media.artist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ArtistAdapterHolderUnbinder;

public class ArtistAdapter$TypedViewHolder$$ViewBinder<T extends ArtistAdapter$TypedViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it already holds the target when it is
    // returned.
    ArtistAdapterHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624053, "field 'title'");
    // castView converts the found View to the field's declared type, here the title text view.
    target.title = finder.castView(view, 2131624053, "field 'title'");
    view = finder.findRequiredView(source, 2131624113, "field 'subtitle'");
    target.subtitle = finder.castView(view, 2131624113, "field 'subtitle'");
    view = finder.findRequiredView(source, 2131624134, "field 'cover'");
    target.cover = finder.castView(view, 2131624134, "field 'cover'");
    view = finder.findRequiredView(source, 2131624316, "field 'footer'");
    // footer and layout are declared as plain View, so they are stored without a cast.
    target.footer = view;
    view = finder.findRequiredView(source, 2131624315, "field 'layout'");
    target.layout = view;
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply a different unbinder.
   */
  protected ArtistAdapterHolderUnbinder<T> createUnbinder(T target) {
    return new ArtistAdapterHolderUnbinder<>(target);
  }
}
