/*
 * Binds the premium screen's views onto an UpdatePremiumActivity. It looks up the two text views
 * and casts them into the target's fields, then finds the upgrade button and sets a
 * GoProClickListener on it, built from this binder and the target. The returned unbinder keeps the
 * button reference.
 */
package com.lanletor.media.premium;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;
import com.lanletor.media.widgets.CustomTextView;

import unnamed.GoProClickListener;
import unnamed.UpdatePremiumUnbinder;

public class UpdatePremiumActivity$$ViewBinder<T extends UpdatePremiumActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        UpdatePremiumUnbinder<T> unbinder = createUnbinder(target);
        target.mTitle = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'"), R.id.mTitle, "field 'mTitle'");
        target.mWhyVip = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.mWhyVip, "field 'mWhyVip'"), R.id.mWhyVip, "field 'mWhyVip'");
        // findRequiredView fails instead of returning null when the id is absent, and its
        // description string names the goPro method in that failure message.
        View view = (View) finder.findRequiredView(source, R.id.upgradeButton, "method 'goPro'");
        unbinder.upgradeButton = view;
        view.setOnClickListener(new GoProClickListener(this, target));
        return unbinder;
    }

    protected UpdatePremiumUnbinder<T> createUnbinder(T target) {
        return new UpdatePremiumUnbinder<>(target);
    }
}
