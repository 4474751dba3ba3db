/*
 * Wires MusicOnlineActivity's list view into its mRecyclerView field and returns a handle that
 * clears the field again. bind looks the view up by id and casts it. The returned Unbinder
 * delegates to unbind once, then refuses further calls.
 */
package com.lanletor.media.online;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

public class MusicOnlineActivity$$ViewBinder<T extends MusicOnlineActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // This is a required lookup, so a layout without this id fails here instead of leaving the
        // field null.
        View view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                MusicOnlineActivity$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
