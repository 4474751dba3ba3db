package com.lanletor.media.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanletor.media.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class SongsFragment$$ViewBinder<T extends SongsFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target,
                     Object source) {
        // findRequiredView throws, naming the field, if the layout lacks the id.
        target.mRecyclerView = finder.castView((View)
                        finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"),
                R.id.recyclerview, "field 'mRecyclerView'");

        target.mEmptyLayout = (View)
                finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");

        target.mLoadingView = finder.castView((View)
                        finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"),
                R.id.loading_view, "field 'mLoadingView'");
    }

    @Override
    public void unbind(T target) {
        // SongsFragment.loadSongs checks these nulls and returns early.
        target.mRecyclerView = null;
        target.mEmptyLayout = null;
        target.mLoadingView = null;
    }
}
