/*
 * Binds the add-to-playlist screen. Four required views are stored on the activity. Three more are
 * looked up only to receive click listeners, and their descriptions name the activity methods that
 * carry @OnClick for the same ids. The clickable views are stored on the unbinder, not on the
 * activity.
 */
package com.lanletor.media.playlist.addtrack;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import unnamed.AddTracksClickListener;
import unnamed.AddTrackToPlaylistUnbinder;
import unnamed.CheckAllClickListener;
import unnamed.UncheckAllClickListener;

public class AddTrackToPlaylistActivity$$ViewBinder<T extends AddTrackToPlaylistActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AddTrackToPlaylistUnbinder<T> unbinder = createUnbinder(target);
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, 2131623960, "field 'mToolbar'"), 2131623960, "field 'mToolbar'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131624101, "field 'mRecyclerView'"), 2131624101, "field 'mRecyclerView'");
        target.mEmptyLayout = (LayoutEmpty) finder.castView((View) finder.findRequiredView(source, 2131624103, "field 'mEmptyLayout'"), 2131624103, "field 'mEmptyLayout'");
        target.mLoadingLayout = (LoadingContentView) finder.castView((View) finder.findRequiredView(source, 2131624102, "field 'mLoadingLayout'"), 2131624102, "field 'mLoadingLayout'");
        // Because this description names a method instead of a field, a missing view is reported
        // against addTrackToPlaylist.
        unbinder.addTrackView = (View) finder.findRequiredView(source, 2131624097, "method 'addTrackToPlaylist'");
        // Each listener gets both this binder and the target activity; the same pattern repeats
        // for the check-all and uncheck-all views below.
        unbinder.addTrackView.setOnClickListener(new AddTracksClickListener(this, target));
        unbinder.checkAllView = (View) finder.findRequiredView(source, 2131624100, "method 'checkAllTrack'");
        unbinder.checkAllView.setOnClickListener(new CheckAllClickListener(this, target));
        unbinder.unCheckAllView = (View) finder.findRequiredView(source, 2131624099, "method 'unCheckAllTrack'");
        unbinder.unCheckAllView.setOnClickListener(new UncheckAllClickListener(this, target));
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply its own unbinder.
     */
    protected AddTrackToPlaylistUnbinder<T> createUnbinder(T target) {
        return new AddTrackToPlaylistUnbinder<>(target);
    }
}
