/*
 * Binds the feedback form. bind creates an unbinder for the target, then finds the toolbar and the
 * three MaterialEditText fields by id. It casts each view and stores it in the activity's public
 * field, then returns the unbinder so the views can later be released.
 */
package com.lanletor.media.feedback;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import unnamed.FeedbackActivityUnbinder;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FeedbackActivityUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws if the id is not in the layout, so every one of these views must
        // exist. castView then checks the view's type against the field's type, using the id and
        // description to report a mismatch.
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
        target.mUserIssue = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.mUserIssue, "field 'mUserIssue'"), R.id.mUserIssue, "field 'mUserIssue'");
        target.mUserEmail = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.mUserEmail, "field 'mUserEmail'"), R.id.mUserEmail, "field 'mUserEmail'");
        target.mUserSkypeAccount = (MaterialEditText) finder.castView((View) finder.findRequiredView(source, R.id.mUserSkypeAccount, "field 'mUserSkypeAccount'"), R.id.mUserSkypeAccount, "field 'mUserSkypeAccount'");
        return unbinder;
    }

    protected FeedbackActivityUnbinder<T> createUnbinder(T target) {
        return new FeedbackActivityUnbinder(target);
    }
}
