/*
 * Binds the views of one AddTrackAdapter$ItemHolder row. Each required view is looked up in the
 * source by id, cast to its field's type where needed, and stored on the holder. An
 * AddTrackItemHolderUnbinder made for the same target is returned.
 */
package com.lanletor.media.playlist.addtrack;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.widgets.CustomTextView;

import unnamed.AddTrackItemHolderUnbinder;

public class AddTrackAdapter$ItemHolder$$ViewBinder<T extends AddTrackAdapter$ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass binder can return its own unbinder type for
        // the same target.
        AddTrackItemHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails instead of returning null when the id is missing, and the
        // description string names the field in that error; castView reuses the same id and
        // description when it checks the view's type.
        target.mArtwork = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131624134, "field 'mArtwork'"), 2131624134, "field 'mArtwork'");
        target.trackTitle = (CustomTextView) finder.castView((View) finder.findRequiredView(source, 2131624053, "field 'trackTitle'"), 2131624053, "field 'trackTitle'");
        target.trackArtist = (CustomTextView) finder.castView((View) finder.findRequiredView(source, com.lanletor.media.R.id.tv_artist, "field 'trackArtist'"), com.lanletor.media.R.id.tv_artist, "field 'trackArtist'");
        target.trackCheck = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, com.lanletor.media.R.id.check_box, "field 'trackCheck'"), com.lanletor.media.R.id.check_box, "field 'trackCheck'");
        // container and divider are declared as plain View, so they need no castView step.
        target.container = (View) finder.findRequiredView(source, com.lanletor.media.R.id.container, "field 'container'");
        target.divider = (View) finder.findRequiredView(source, com.lanletor.media.R.id.divider, "field 'divider'");
        return unbinder;
    }

    protected AddTrackItemHolderUnbinder<T> createUnbinder(T target) {
        return new AddTrackItemHolderUnbinder<>(target);
    }
}
