/*
 * Copies the four views of the album grid layout into the AlbumFragment's public fields and
 * returns an unbinder created for that target. Each lookup uses findRequiredView, which fails the
 * whole bind if the id is absent, and then castView, which fails if the view has the wrong type.
 * The quoted field name is the text used in those error messages. No click listeners are set, so
 * the unbinder is given only the target.
 */
package com.lanletor.media.album;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import unnamed.AlbumFragmentUnbinder;

public class AlbumFragment$$ViewBinder<T extends AlbumFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AlbumFragmentUnbinder<T> unbinder = new AlbumFragmentUnbinder<T>(target);
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mEmptyLayout = (LayoutEmpty) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyLayout'"), R.id.layout_empty_view, "field 'mEmptyLayout'");
        target.mLoadingView = (LoadingContentView) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'"), R.id.loading, "field 'mLoadingView'");
        target.contentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'");
        return unbinder;
    }
}
