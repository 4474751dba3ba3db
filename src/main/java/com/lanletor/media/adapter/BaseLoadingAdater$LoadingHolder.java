/*
 * View holder for a single loading-indicator view, which its generated ViewBinder assigns to
 * loadingView by id.
 */
package com.lanletor.media.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lanletor.media.R;

public class BaseLoadingAdater$LoadingHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.loading_view)
    public View loadingView;

    protected BaseLoadingAdater$LoadingHolder() {
        super(null);
    }
}
