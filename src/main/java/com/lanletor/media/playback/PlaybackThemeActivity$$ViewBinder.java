/*
 * Binds PlaybackThemeActivity's swipeBackLayout field. bind finds the required view by id, casts
 * it to SwipeBackLayout, stores it on the target and returns the unbinder from createUnbinder. No
 * click listeners are attached.
 */
package com.lanletor.media.playback;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.liuguangqiang.swipeback.SwipeBackLayout;

import unnamed.PlaybackThemeUnbinder;

public class PlaybackThemeActivity$$ViewBinder<T extends PlaybackThemeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        PlaybackThemeUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // A missing id throws, with the quoted field name in the message.
        view = (View) finder.findRequiredView(source, 2131624199, "field \'swipeBackLayout\'");
        target.swipeBackLayout = (SwipeBackLayout) finder.castView(view, 2131624199, "field \'swipeBackLayout\'");
        return unbinder;
    }

    protected PlaybackThemeUnbinder<T> createUnbinder(T target) {
        return new PlaybackThemeUnbinder<>(target);
    }
}
