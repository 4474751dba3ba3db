/*
 * Binds the skin chooser activity's recyclerView and toolbar from source, casting each to its
 * declared type, and returns the unbinder made first by createUnbinder.
 */
package com.lanletor.media.playback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.ChooseSkinPlaybackUnbinder;

public class ChooseSkinPlaybackActivity$$ViewBinder<T extends ChooseSkinPlaybackActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        ChooseSkinPlaybackUnbinder<T> unbinder = createUnbinder(target);
        // Ids must match the @BindView ids in ChooseSkinPlaybackActivity; a missing view is an
        // error that names the field.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131624198, "field 'recyclerView'"), 2131624198, "field 'recyclerView'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, 2131623960, "field 'toolbar'"), 2131623960, "field 'toolbar'");
        return unbinder;
    }

    protected ChooseSkinPlaybackUnbinder<T> createUnbinder(T target) {
        return new ChooseSkinPlaybackUnbinder<>(target);
    }
}
