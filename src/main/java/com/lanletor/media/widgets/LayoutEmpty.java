/*
 * An empty-state panel: each constructor inflates view_empty_layout into this LinearLayout, binds
 * the message and image fields through ButterKnife and sets the ic_nosong drawable. Callers then
 * change the message with setText, toggle visibility with showView and hideView, and call
 * updateView to reload the drawable.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanletor.media.R;

import unnamed.AppUtils;

public class LayoutEmpty extends LinearLayout {
    @BindView(R.id.txt_message)
    TextView mTextMessage;
    @BindView(R.id.img_empty)
    ImageView emptyImage;

    public LayoutEmpty(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LayoutEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LayoutEmpty(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty_layout, this);
        // Binding must follow inflation, because the bound views only become children once inflate
        // attaches them.
        ButterKnife.bind(this);
        emptyImage.setImageDrawable(AppUtils.getDrawable(getContext(), "ic_nosong", R.drawable.ic_nosong));
    }

    public void hideView() {
        this.setVisibility(View.GONE);
    }

    public void setText(String message) {
        mTextMessage.setText(message);
    }

    public void showView() {
        this.setVisibility(View.VISIBLE);
    }

    public void updateView() {
        // Fetches the drawable again with the same arguments as initView, then invalidates so the
        // panel redraws.
        emptyImage.setImageDrawable(AppUtils.getDrawable(getContext(), "ic_nosong", R.drawable.ic_nosong));
        this.invalidate();
    }
}
