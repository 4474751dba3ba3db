package com.lanletor.media.online;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lanletor.media.R;

public class MusicOnlineActivity$$ViewBinder<T extends MusicOnlineActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        // findRequiredView fails when the layout has no R.id.recyclerview, so the activity layout
        // must define it.
        View view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Drops the reference so the view can be released after unbinding.
        target.mRecyclerView = null;
    }
}
