/*
 * Binds four views of a CampaignActivity into its fields and clears them again on unbind. bind
 * looks up each view by id in source through the Finder, casts it to the field's type and assigns
 * it. It then returns an Unbinder that holds the target until that Unbinder's first unbind call.
 */
package com.lanletor.media.ads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class CampaignActivity$$ViewBinder<T extends CampaignActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.list_item, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.text_message, "field 'mTextMessage'");
        target.mTextMessage = finder.castView(view, R.id.text_message, "field 'mTextMessage'");
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                // bound is set to null by the first unbind, so a second call on the same Unbinder
                // throws instead of clearing again.
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                CampaignActivity$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    /**
     * Nulls all four fields without checking whether they were bound; the returned Unbinder is
     * what guards against a repeat call.
     */
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mLoadingView = null;
        target.mToolbar = null;
        target.mTextMessage = null;
    }
}
