/*
 * Binds the four views of one album row into an ArtistAlbumAdapter.TypedViewHolder and clears them
 * on unbind. castView casts title, subtitle and cover to their field types. footer is stored as
 * the plain View that findRequiredView returns. The Unbinder from bind allows one unbind; after
 * it, bound is null and another call throws IllegalStateException.
 */
package com.lanletor.media.album;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class ArtistAlbumAdapter$TypedViewHolder$$ViewBinder<T extends ArtistAlbumAdapter.TypedViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.sub_title, "field 'subtitle'");
        target.subtitle = finder.castView(view, R.id.sub_title, "field 'subtitle'");
        view = finder.findRequiredView(source, R.id.cover, "field 'cover'");
        target.cover = finder.castView(view, R.id.cover, "field 'cover'");
        view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
        target.footer = view;
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                ArtistAlbumAdapter$TypedViewHolder$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    /**
     * Nulls the four fields so the holder stops referencing its row's views.
     */
    public void unbind(T target) {
        target.title = null;
        target.subtitle = null;
        target.cover = null;
        target.footer = null;
    }
}
