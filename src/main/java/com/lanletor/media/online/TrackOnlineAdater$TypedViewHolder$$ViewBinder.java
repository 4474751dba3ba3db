/*
 * Binds the eight child views of one online track row to the TypedViewHolder fields of
 * TrackOnlineAdater, and clears them again. bind resolves each id in turn and casts it to the
 * field's type, so the row layout must contain every id listed. unbind nulls the same eight
 * fields, and the returned Unbinder runs it at most once.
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

public class TrackOnlineAdater$TypedViewHolder$$ViewBinder<T extends TrackOnlineAdater.TypedViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Each findRequiredView fails when the id is absent, and castView fails when the view is
        // not of the field's type. A layout change that drops or retypes a view therefore surfaces
        // during binding.
        View view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.total_duration, "field 'totalDuration'");
        target.totalDuration = (TextView) finder.castView(view, R.id.total_duration, "field 'totalDuration'");
        view = (View) finder.findRequiredView(source, R.id.total_play, "field 'totalPlay'");
        target.totalPlay = (TextView) finder.castView(view, R.id.total_play, "field 'totalPlay'");
        view = (View) finder.findRequiredView(source, R.id.total_like, "field 'totalLike'");
        target.totalLike = (TextView) finder.castView(view, R.id.total_like, "field 'totalLike'");
        view = (View) finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // divider and playingIndicator are plain View fields, so no cast is needed.
        target.divider = view;
        view = (View) finder.findRequiredView(source, R.id.playing, "field 'playingIndicator'");
        target.playingIndicator = view;
        view = (View) finder.findRequiredView(source, R.id.cover, "field 'mCover'");
        target.mCover = (ImageView) finder.castView(view, R.id.cover, "field 'mCover'");
        view = (View) finder.findRequiredView(source, R.id.btn_action, "field 'actionButton'");
        target.actionButton = (ImageButton) finder.castView(view, R.id.btn_action, "field 'actionButton'");
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                // A second unbind call throws, because bound is cleared after the first.
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                TrackOnlineAdater$TypedViewHolder$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    /**
     * Must name the same fields that bind assigns, so the holder drops every view reference.
     */
    public void unbind(T target) {
        target.title = null;
        target.totalDuration = null;
        target.totalPlay = null;
        target.totalLike = null;
        target.divider = null;
        target.playingIndicator = null;
        target.mCover = null;
        target.actionButton = null;
    }
}
