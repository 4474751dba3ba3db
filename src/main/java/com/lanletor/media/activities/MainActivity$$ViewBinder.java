/*
 * Butter Knife binder for MainActivity. bind creates the unbinder first, then looks up six views
 * in the given source by id, casts each to its field type and assigns it to the public fields of
 * the target activity. Every lookup is required, so the activity's layout must hold all six ids
 * with matching view types before bind is called.
 */
package com.lanletor.media.activities;

import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;
import com.lanletor.media.playback.MiniPlaybackView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import unnamed.MainActivityUnbinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is absent, and
     * castView does the same when the view has another type, so a layout mismatch shows up at bind
     * time rather than as a null field later.
     */
    public Unbinder bind(Finder finder, final T target, Object source) {
        MainActivityUnbinder<T> unbinder = createUnbinder(target);
        target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.smaterialup_drawer, "field 'mDrawerLayout'"), R.id.smaterialup_drawer, "field 'mDrawerLayout'");

        target.mNavigationView = (NavigationView) finder.castView((View) finder.findRequiredView(source, R.id.navigation, "field 'mNavigationView'"), R.id.navigation, "field 'mNavigationView'");

        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");

        target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.sid_pager, "field 'mViewPager'"), R.id.sid_pager, "field 'mViewPager'");

        target.mTabSong = (SmartTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_tabs, "field 'mTabSong'"), R.id.sliding_tabs, "field 'mTabSong'");

        target.mLayoutMiniPlayback = (MiniPlaybackView) finder.castView((View) finder.findRequiredView(source, R.id.layout_miniplayback, "field 'mLayoutMiniPlayback'"), R.id.layout_miniplayback, "field 'mLayoutMiniPlayback'");

        return unbinder;
    }

    /**
     * Protected hook, so a subclass of this binder can return its own unbinder for the same
     * target.
     */
    protected MainActivityUnbinder<T> createUnbinder(T target) {
        return new MainActivityUnbinder<>(target);
    }
}
