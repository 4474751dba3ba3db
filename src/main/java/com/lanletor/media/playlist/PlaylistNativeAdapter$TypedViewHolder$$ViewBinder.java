/*
 * Binds a playlist row's views into a TypedViewHolder: three cover images, the title and subtitle
 * text views, the add-track and listen buttons, and the divider. Each id must exist in the layout,
 * because findRequiredView throws when it is missing; the returned unbinder comes from
 * createUnbinder.
 */
package com.lanletor.media.playlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.TypedViewHolderUnbinder5;

public class PlaylistNativeAdapter$TypedViewHolder$$ViewBinder<T extends PlaylistNativeAdapter$TypedViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        TypedViewHolderUnbinder5<T> unbinder = createUnbinder(target);
        View view;
        // castView casts the found view to the field's type, here ImageView, so a layout that puts
        // another widget type at this id fails while binding.
        view = finder.findRequiredView(source, R.id.playlist_item_cover1, "field \'firstCover\'");
        target.firstCover = finder.castView(view, R.id.playlist_item_cover1, "field \'firstCover\'");
        view = finder.findRequiredView(source, R.id.playlist_item_cover2, "field \'secondCover\'");
        target.secondCover = finder.castView(view, R.id.playlist_item_cover2, "field \'secondCover\'");
        view = finder.findRequiredView(source, R.id.playlist_item_cover3, "field \'thirdCover\'");
        target.thirdCover = finder.castView(view, R.id.playlist_item_cover3, "field \'thirdCover\'");
        view = finder.findRequiredView(source, R.id.playlist_item_title, "field \'mTitle\'");
        target.mTitle = finder.castView(view, R.id.playlist_item_title, "field \'mTitle\'");
        view = finder.findRequiredView(source, R.id.playlist_item_subtitle, "field \'mSubTitle\'");
        target.mSubTitle = finder.castView(view, R.id.playlist_item_subtitle, "field \'mSubTitle\'");
        view = finder.findRequiredView(source, R.id.playlist_item_add_track_btn, "field \'mAddTrackButton\'");
        // No castView here: the two buttons and the divider are declared as plain View, so the
        // found view is assigned as is.
        target.mAddTrackButton = view;
        view = finder.findRequiredView(source, R.id.playlist_item_listen_btn, "field \'mListenButton\'");
        target.mListenButton = view;
        view = finder.findRequiredView(source, R.id.divider, "field \'divider\'");
        target.divider = view;
        return unbinder;
    }

    protected TypedViewHolderUnbinder5<T> createUnbinder(T target) {
        return new TypedViewHolderUnbinder5<>(target);
    }
}
