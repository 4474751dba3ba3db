package com.lanletor.media.playlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import unnamed.CreatePlaylistClickListener;
import unnamed.PlaylistFragmentUnbinder;

public class PlaylistFragment$$ViewBinder<T extends PlaylistFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        PlaylistFragmentUnbinder<T> unbinder = new PlaylistFragmentUnbinder<T>(target);
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mLoadingView = (LoadingContentView) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'"), R.id.loading, "field 'mLoadingView'");
        View view = (View) finder.findRequiredView(source, R.id.new_playlist, "field 'newPlaylistBtn' and method 'createPlaylist'");
        target.newPlaylistBtn = view;
        unbinder.createButton = view;
        view.setOnClickListener(new CreatePlaylistClickListener(this, target));
        target.divider = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.layoutEmpty = (LayoutEmpty) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmpty'"), R.id.layout_empty_view, "field 'layoutEmpty'");
        target.contentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'");
        return unbinder;
    }
}
