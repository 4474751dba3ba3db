/*
 * Binds a queue row holder's four views. bind looks up each required id in source, casts it and
 * stores it on title, artist, totalDuration and handleView, then returns the unbinder from
 * createUnbinder. No listeners are attached here; the adapter sets the handle's touch listener
 * when it binds each item.
 */
package com.lanletor.media.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.QueueItemHolderUnbinder;

public class QueueDragViewAdapter$ItemHolder$$ViewBinder<T extends QueueDragViewAdapter$ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        QueueItemHolderUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // A missing id throws, with the quoted field name in the message, so the row layout must
        // contain all four ids.
        view = (View) finder.findRequiredView(source, 2131624053, "field \'title\'");
        target.title = (TextView) finder.castView(view, 2131624053, "field \'title\'");
        view = (View) finder.findRequiredView(source, 2131624113, "field \'artist\'");
        target.artist = (TextView) finder.castView(view, 2131624113, "field \'artist\'");
        view = (View) finder.findRequiredView(source, 2131624184, "field \'totalDuration\'");
        target.totalDuration = (TextView) finder.castView(view, 2131624184, "field \'totalDuration\'");
        view = (View) finder.findRequiredView(source, 2131624326, "field \'handleView\'");
        target.handleView = (ImageView) finder.castView(view, 2131624326, "field \'handleView\'");
        return unbinder;
    }

    protected QueueItemHolderUnbinder<T> createUnbinder(T target) {
        return new QueueItemHolderUnbinder<>(target);
    }
}
