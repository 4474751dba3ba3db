/*
 * Binds the eight child views of one draggable online track row to TrackOnlineDragAdater's
 * TypedViewHolder, and clears them later. Unlike the plain row binder, it takes a drag handle
 * image instead of a divider. Every id must exist in the row layout with the matching type,
 * because each lookup is required and each cast is checked.
 */
package com.lanletor.media.online;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class TrackOnlineDragAdater$TypedViewHolder$$ViewBinder<T extends TrackOnlineDragAdater.TypedViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.total_duration, "field 'totalDuration'");
        target.totalDuration = (TextView) finder.castView(view, R.id.total_duration, "field 'totalDuration'");
        view = (View) finder.findRequiredView(source, R.id.total_play, "field 'totalPlay'");
        target.totalPlay = (TextView) finder.castView(view, R.id.total_play, "field 'totalPlay'");
        view = (View) finder.findRequiredView(source, R.id.total_like, "field 'totalLike'");
        target.totalLike = (TextView) finder.castView(view, R.id.total_like, "field 'totalLike'");
        // playingIndicator stays a plain View, so it skips the cast.
        view = (View) finder.findRequiredView(source, R.id.playing, "field 'playingIndicator'");
        target.playingIndicator = view;
        view = (View) finder.findRequiredView(source, R.id.cover, "field 'mCover'");
        target.mCover = (ImageView) finder.castView(view, R.id.cover, "field 'mCover'");
        view = (View) finder.findRequiredView(source, R.id.btn_action, "field 'actionButton'");
        target.actionButton = (ImageButton) finder.castView(view, R.id.btn_action, "field 'actionButton'");
        // The handle is bound last; bindItem sets its visibility and touch listener on every bind.
        view = (View) finder.findRequiredView(source, R.id.handle, "field 'handleView'");
        target.handleView = (ImageView) finder.castView(view, R.id.handle, "field 'handleView'");
        // The returned Unbinder remembers the target so it can clear it once, and drops the
        // reference afterwards so the holder is not kept alive.
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                // Guards against a second unbind, which would otherwise find nothing to clear.
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                TrackOnlineDragAdater$TypedViewHolder$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    /**
     * Clears exactly the fields that bind set, including handleView.
     */
    public void unbind(T target) {
        target.title = null;
        target.totalDuration = null;
        target.totalPlay = null;
        target.totalLike = null;
        target.playingIndicator = null;
        target.mCover = null;
        target.actionButton = null;
        target.handleView = null;
    }
}
