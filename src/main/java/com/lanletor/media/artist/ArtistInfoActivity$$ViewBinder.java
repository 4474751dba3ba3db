/*
 * Binds every view field of the artist info screen, six in all. Each view is looked up by resource
 * id in the source, cast to its field's type and assigned to the target. The unbinder is created
 * before the lookups and returned afterwards. findRequiredView throws if any id is absent, so
 * ArtistInfoActivity cannot bind to a layout that lacks one of these views.
 */
package com.lanletor.media.artist;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;
import com.lanletor.media.widgets.BlurZoomCoordinatorLayout;

import unnamed.ArtistInfoUnbinder;

public class ArtistInfoActivity$$ViewBinder<T extends ArtistInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ArtistInfoUnbinder<T> createUnbinder = this.createUnbinder(target);
        target.albumArt = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.album_art, "field 'albumArt'"), R.id.album_art, "field 'albumArt'");
        target.mTextInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_info, "field 'mTextInfo'"), R.id.text_info, "field 'mTextInfo'");
        target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
        target.coordinatorLayout = (BlurZoomCoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        return createUnbinder;
    }

    /**
     * Protected factory for the unbinder that bind returns; a subclass may override it to supply
     * its own.
     */
    protected ArtistInfoUnbinder<T> createUnbinder(T target) {
        return new ArtistInfoUnbinder<T>(target);
    }
}
