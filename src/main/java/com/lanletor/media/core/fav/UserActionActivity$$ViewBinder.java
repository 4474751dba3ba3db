/*
 * Binds the playlist layout's toolbar, empty view, loading view, list and mini player into
 * UserActionActivity's public fields. The bind fails if any id is missing or has the wrong view
 * type. The mini player is the only clickable view: it is kept on the unbinder and gets a
 * PlaybackClickListener built from this binder and the target. The description string names
 * gotoPlayback as that listener's method.
 */
package com.lanletor.media.core.fav;

import android.view.View;

import com.lanletor.media.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PlaybackClickListener;
import unnamed.UserActionUnbinder;

public class UserActionActivity$$ViewBinder<T extends UserActionActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        UserActionUnbinder<T> unbinder = new UserActionUnbinder<>(target);
        // One local is reused for every lookup. After the last lookup it still holds the mini
        // player, which is the view stored on the unbinder and given the listener.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loading_layout, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.miniPlaybackView, "field 'miniPlaybackView' and method 'gotoPlayback'");
        target.miniPlaybackView = finder.castView(view, R.id.miniPlaybackView, "field 'miniPlaybackView'");
        unbinder.view = view;
        view.setOnClickListener(new PlaybackClickListener(this, target));
        return unbinder;
    }
}
