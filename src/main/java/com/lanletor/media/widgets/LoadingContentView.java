/*
 * Compound view that inflates a layout holding a progress bar into itself and tints that bar's
 * indeterminate spinner with a theme color. Every constructor funnels into init, which inflates,
 * binds progressWheel, then applies the tint. showView and hideView only toggle this view's own
 * visibility and leave the bar untouched.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

import unnamed.AppUtils;

public class LoadingContentView extends LinearLayout {

    @BindView(R.id.progressWheel) ProgressBar progressWheel;


    public LoadingContentView(Context context) {
        super(context);
        init();
    }

    public LoadingContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.loading_view_layout, this);
        // Binding must follow inflate, since it looks up the children just added to this view.
        ButterKnife.bind(this);
        // Runs last because it dereferences progressWheel, which is only set once bind has
        // succeeded.
        updateView();
    }

    public void hideView() {
        this.setVisibility(GONE);
    }

    public void showView() {
        this.setVisibility(VISIBLE);
    }

    public void updateView() {
        // SRC_ATOP paints the theme color over the drawable's opaque pixels only, so the spinner
        // keeps its shape and changes color.
        progressWheel.getIndeterminateDrawable().setColorFilter(AppUtils.getThemeColor(getContext(), "momo_loading_color", R.color.lib_material_accent_default), PorterDuff.Mode.SRC_ATOP);

    }
}
