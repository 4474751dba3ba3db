/*
 * Binds three view fields of a SongsFragment to the required views with the recyclerview,
 * layout_empty and loading_view ids, and returns an Unbinder that later sets them back to null.
 * bind has to run before those fields are read.
 */
package com.lanletor.media.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lanletor.media.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class SongsFragment$$ViewBinder<T extends SongsFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder,
                     final T target,
                     Object source) {
        target.mRecyclerView = finder.castView((View)
                        finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"),
                R.id.recyclerview, "field 'mRecyclerView'");

        // The empty layout stays a plain View, so it needs no castView step as the other two
        // fields do.
        target.mEmptyLayout = (View)
                finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");

        target.mLoadingView = finder.castView((View)
                        finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'"),
                R.id.loading_view, "field 'mLoadingView'");
        // The Unbinder holds the target until its first unbind; a second call throws
        // IllegalStateException because bound has already been set to null.
        return new Unbinder() {
            private T bound = target;

            @Override
            public void unbind() {
                if (bound == null) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                SongsFragment$$ViewBinder.this.unbind(bound);
                bound = null;
            }
        };
    }

    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mEmptyLayout = null;
        target.mLoadingView = null;
    }
}
