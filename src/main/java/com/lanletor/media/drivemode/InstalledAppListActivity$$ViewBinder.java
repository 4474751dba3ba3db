/*
 * Binds the list screen's views. bind creates an unbinder for the target, then finds the toolbar
 * and the app list by id and stores them in the activity's public fields. It returns the unbinder
 * so the bindings can later be released.
 */
package com.lanletor.media.drivemode;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import unnamed.InstalledAppListUnbinder;

public class InstalledAppListActivity$$ViewBinder<T extends InstalledAppListActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is tied to the target before any lookup. If a required view is missing,
        // findRequiredView throws and no unbinder is returned.
        InstalledAppListUnbinder<T> unbinder = createUnbinder(target);
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
        target.installedAppList = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.installedAppList, "field 'installedAppList'"), R.id.installedAppList, "field 'installedAppList'");
        return unbinder;
    }

    protected InstalledAppListUnbinder<T> createUnbinder(T target) {
        return new InstalledAppListUnbinder(target);
    }
}
