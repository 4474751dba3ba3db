/*
 * Looks up the three views of the online theme list in the given source and stores them in the
 * fragment's public fields, then returns an unbinder tied to that fragment.
 */
package com.lanletor.media.theme;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.OnlineThemeFragmentUnbinder;

/**
 * Binds the list, loading view and empty view of OnlineThemeFragment.
 */
public class OnlineThemeFragment$$ViewBinder<T extends OnlineThemeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        OnlineThemeFragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field name when the id is missing from the
        // source, and castView converts the found view to the type of the field it is assigned to.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
        target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can return its own unbinder for the target.
     */
    protected OnlineThemeFragmentUnbinder<T> createUnbinder(T target) {
        return new OnlineThemeFragmentUnbinder<>(target);
    }
}
