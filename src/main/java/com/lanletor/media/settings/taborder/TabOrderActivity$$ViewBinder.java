/*
 * Binds the tab-order screen: it casts the toolbar and drag list into the target's fields and sets
 * listeners on the restore-default and setup buttons, each built from this binder and the target.
 * The returned unbinder keeps both button references. Each lookup uses findRequiredView, so a
 * missing view id makes binding fail instead of leaving a null field.
 */
package com.lanletor.media.settings.taborder;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.RestoreDefaultTabOrderListener;
import unnamed.TabOrderActivityUnbinder;
import unnamed.TabOrderSetupListener;

public class TabOrderActivity$$ViewBinder<T extends TabOrderActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        TabOrderActivityUnbinder<T> unbinder = createUnbinder(target);
        target.mToolBar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'"), R.id.tool_bar, "field 'mToolBar'");
        target.mList = (DragListView) finder.castView((View) finder.findRequiredView(source, R.id.mList, "field 'mList'"), R.id.mList, "field 'mList'");
        View view = (View) finder.findRequiredView(source, R.id.mRestoreDefault, "method 'restoreDefault'");
        unbinder.restoreDefaultButton = view;
        view.setOnClickListener(new RestoreDefaultTabOrderListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.mSetup, "method 'setupTabOrder'");
        unbinder.setupTabOrderButton = view;
        view.setOnClickListener(new TabOrderSetupListener(this, target));
        return unbinder;
    }

    protected TabOrderActivityUnbinder<T> createUnbinder(T target) {
        return new TabOrderActivityUnbinder<>(target);
    }
}
