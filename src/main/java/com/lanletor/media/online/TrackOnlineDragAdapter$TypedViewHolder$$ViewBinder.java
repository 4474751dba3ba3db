/*
 * Copies views from an inflated row into the public fields of a
 * TrackOnlineDragAdapter$TypedViewHolder. bind first creates the unbinder, then looks up each
 * field's view in source by id, casts it to the field's type and assigns it, and finally returns
 * the unbinder. Each id here must equal the @BindView id on the same field in the holder.
 */
package com.lanletor.media.online;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.TrackOnlineHolderUnbinder;

public class TrackOnlineDragAdapter$TypedViewHolder$$ViewBinder<T extends TrackOnlineDragAdapter$TypedViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is made before any field is assigned; createUnbinder is the hook a subclass
        // can override to return its own unbinder.
        TrackOnlineHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView treats a missing view as an error, and the quoted field text names the
        // field in that error.
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624053, "field 'title'"), 2131624053, "field 'title'");
        target.totalDuration = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624184, "field 'totalDuration'"), 2131624184, "field 'totalDuration'");
        target.totalPlay = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624343, "field 'totalPlay'"), 2131624343, "field 'totalPlay'");
        target.totalLike = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624344, "field 'totalLike'"), 2131624344, "field 'totalLike'");
        // No castView here because playingIndicator is declared as a plain View.
        target.playingIndicator = (View) finder.findRequiredView(source, 2131624309, "field 'playingIndicator'");
        target.mCover = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131624134, "field 'mCover'"), 2131624134, "field 'mCover'");
        target.actionButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, 2131624285, "field 'actionButton'"), 2131624285, "field 'actionButton'");
        target.handleView = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131624326, "field 'handleView'"), 2131624326, "field 'handleView'");
        return unbinder;
    }

    protected TrackOnlineHolderUnbinder<T> createUnbinder(T target) {
        return new TrackOnlineHolderUnbinder<>(target);
    }
}
