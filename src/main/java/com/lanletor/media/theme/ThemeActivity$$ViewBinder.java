/*
 * Looks up the theme screen's pager, tab strip, toolbar and root layout in the given source and
 * stores each in the activity's public field, then returns an unbinder for that activity.
 */
package com.lanletor.media.theme;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.ThemeActivityUnbinder;

/**
 * Binds the pager, tab strip, toolbar and root layout of ThemeActivity.
 */
public class ThemeActivity$$ViewBinder<T extends ThemeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ThemeActivityUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'smartTabLayout'");
        target.smartTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'smartTabLayout'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // rootLayout is declared as a plain View, so the found view is stored without a castView
        // step.
        target.rootLayout = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can supply its own unbinder.
     */
    protected ThemeActivityUnbinder<T> createUnbinder(T target) {
        return new ThemeActivityUnbinder<>(target);
    }
}
