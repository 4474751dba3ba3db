/*
 * Binds a YourThemeFragment's views. The unbinder is created first, and then the required view
 * with id recycler_view is found in source, cast and stored in the fragment's public recyclerView
 * field before the unbinder is returned.
 */
package com.lanletor.media.theme;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.YourThemeFragmentUnbinder;

/**
 * Binds the theme list of YourThemeFragment.
 */
public class YourThemeFragment$$ViewBinder<T extends YourThemeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        YourThemeFragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView takes a description naming the field it fills, so a missing view is
        // reported against that field.
        View view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        return unbinder;
    }

    /**
     * Subclasses can override this hook to return a different unbinder for the same target.
     */
    protected YourThemeFragmentUnbinder<T> createUnbinder(T target) {
        return new YourThemeFragmentUnbinder<>(target);
    }
}
