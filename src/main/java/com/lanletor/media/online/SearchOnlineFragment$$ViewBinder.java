/*
 * Binds SearchOnlineFragment's views the Butter Knife way. bind looks up each required view in
 * source, casts it into the fragment's public field, and hooks the clear button to a
 * SearchClearClickListener built from this binder and the fragment. The returned unbinder holds
 * the clear button. A subclass can override createUnbinder to supply a different unbinder.
 */
package com.lanletor.media.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.SearchClearClickListener;
import unnamed.SearchOnlineFragmentUnbinder;

/**
 * Binds the views of SearchOnlineFragment and wires its clear button.
 */
public class SearchOnlineFragment$$ViewBinder<T extends SearchOnlineFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SearchOnlineFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field or method in the error Butter Knife raises when
        // the view is missing.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.edit_search, "field 'mEditSearch'");
        target.mEditSearch = finder.castView(view, R.id.edit_search, "field 'mEditSearch'");
        view = finder.findRequiredView(source, R.id.v_empty, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.v_empty, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, R.id.v_loading, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.v_loading, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.native_layout, "field 'mNativeLayout'");
        target.mNativeLayout = finder.castView(view, R.id.native_layout, "field 'mNativeLayout'");
        // layoutRoot is a plain View, so no cast is needed.
        target.layoutRoot = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        view = finder.findRequiredView(source, R.id.btn_clear, "method 'clearText'");
        // Kept on the unbinder, so the unbinder can reach the button whose listener is set next.
        unbinder.clearButton = view;
        view.setOnClickListener(new SearchClearClickListener(this, target));
        return unbinder;
    }

    protected SearchOnlineFragmentUnbinder<T> createUnbinder(T target) {
        return new SearchOnlineFragmentUnbinder<>(target);
    }
}
