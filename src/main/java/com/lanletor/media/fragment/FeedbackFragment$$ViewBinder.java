/*
 * Connects a FeedbackFragment to its views. bind looks up the toolbar, the text field and the send
 * button by id, casts each one into the matching field on the target, and routes button taps to
 * sendFeedback. The returned Unbinder clears those fields through unbind(T), and it can do so only
 * once.
 */
package com.lanletor.media.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanletor.media.R;

public class FeedbackFragment$$ViewBinder<T extends com.lanletor.media.fragment.FeedbackFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from source, and the description string
        // names the field or method in that error, so every id used here must exist in the layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedbackContent'");
        target.feedbackContent = finder.castView(view, R.id.feedback_content, "field 'feedbackContent'");
        view = finder.findRequiredView(source, R.id.btn_send_feedback_action, "field 'mFeedbackAction' and method 'sendFeedback'");
        target.mFeedbackAction = finder.castView(view, R.id.btn_send_feedback_action, "field 'mFeedbackAction'");
        // The debouncing listener ignores taps until it re-enables itself on the main thread, so a
        // fast double tap calls sendFeedback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendFeedback();
            }
        });
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                // bound is nulled after the first call, so a second unbind throws instead of
                // clearing the fields again.
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                FeedbackFragment$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    /**
     * Only the three view fields are cleared; the click listener stays on the button view.
     */
    public void unbind(final T target) {
        target.mToolbar = null;
        target.feedbackContent = null;
        target.mFeedbackAction = null;
    }
}
