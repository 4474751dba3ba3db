package com.lanletor.media.theme;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.lanletor.media.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import unnamed.BaseActivity;
import unnamed.ThemePagerAdapter;

/**
 * Theme store: one tab with the installed themes, one with the themes offered online.
 */
public class ThemeActivity extends BaseActivity {
    /**
     * The screen on display, so a finished theme load can rebuild it; null when none is open.
     */
    private static ThemeActivity current;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    public SmartTabLayout smartTabLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.root_layout)
    public View rootLayout;

    /**
     * Rebuilds the open theme screen, so both lists are read again and the new skin is applied.
     */
    public static void notifyThemeChanged() {
        if (current != null) {
            current.recreate();
        }
    }

    @Override
    protected final Object getViewId() {
        return R.layout.activity_theme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.theme));
        }
        viewPager.setAdapter(new ThemePagerAdapter(this, getSupportFragmentManager()));
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
