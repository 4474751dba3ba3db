/*
 * Binds a skin list row's selection marker, preview image and price label onto a
 * PlaybackSkinAdapter$TypedViewHolder and returns an unbinder made for that holder. Each lookup is
 * required, so a missing id fails the bind. The preview and price views are also cast to the
 * holder's field types.
 */
package com.lanletor.media.playback.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.TypedViewHolderUnbinder4;

public class PlaybackSkinAdapter$TypedViewHolder$$ViewBinder<T extends PlaybackSkinAdapter$TypedViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        TypedViewHolderUnbinder4<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.skin_selected, "field 'selectedItem'");
        // selectedItem is a plain View field, so the found view is assigned without a cast.
        target.selectedItem = view;
        view = finder.findRequiredView(source, R.id.skin_preview, "field 'skinPreview'");
        target.skinPreview = finder.castView(view, R.id.skin_preview, "field 'skinPreview'");
        view = finder.findRequiredView(source, R.id.purchase_view, "field 'price'");
        target.price = finder.castView(view, R.id.purchase_view, "field 'price'");
        return unbinder;
    }

    protected TypedViewHolderUnbinder4<T> createUnbinder(T target) {
        return new TypedViewHolderUnbinder4<>(target);
    }
}
