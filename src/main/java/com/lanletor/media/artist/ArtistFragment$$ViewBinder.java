/*
 * Binds the four view fields ArtistFragment needs. Each view is looked up by resource id in the
 * given source, cast to its field's type and stored on the target. The unbinder is created before
 * any lookup and returned at the end. ButterKnife's findRequiredView throws when an id is missing,
 * so a layout lacking any of these views fails at bind time.
 */
package com.lanletor.media.artist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;
import com.lanletor.media.widgets.LayoutEmpty;
import com.lanletor.media.widgets.LoadingContentView;

import unnamed.ArtistFragmentUnbinder;

public class ArtistFragment$$ViewBinder<T extends ArtistFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ArtistFragmentUnbinder<T> createUnbinder = this.createUnbinder(target);
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mEmptyLayout = (LayoutEmpty) finder.castView((View) finder.findRequiredView(source, R.id.layout_empty_view, "field 'mEmptyLayout'"), R.id.layout_empty_view, "field 'mEmptyLayout'");
        target.mLoadingView = (LoadingContentView) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'"), R.id.loading, "field 'mLoadingView'");
        target.contentLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'"), R.id.content_layout, "field 'contentLayout'");
        return createUnbinder;
    }

    /**
     * Protected factory for the unbinder that bind returns, so a subclass can override it and
     * supply its own.
     */
    protected ArtistFragmentUnbinder<T> createUnbinder(T target) {
        return new ArtistFragmentUnbinder<T>(target);
    }
}
