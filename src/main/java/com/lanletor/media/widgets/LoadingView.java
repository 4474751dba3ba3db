/*
 * Status panel that switches between a spinner, an error message with a retry button, and a hidden
 * state. initView inflates the loading layout and adds it filling this view. Each state method
 * then sets this view visible or gone and toggles the three children to match. In edit mode
 * nothing is inflated, so the child fields stay null and the state methods would fail there.
 */
package com.lanletor.media.widgets;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.media.R;

import unnamed.AppUtils;

public class LoadingView extends LinearLayout {

    private View mProgressBar;
    private TextView mLoadingError;
    private Button mBtnRetry;

    public LoadingView(Context context) {
        super(context);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        if (!isInEditMode()) {
            // Inflated without a parent, so the size comes from the MATCH_PARENT params given to
            // addView below rather than the layout's root.
            View view = inflate(getContext(), R.layout.loading_view, null);
            mProgressBar = AppUtils.findView(view, R.id.loading_progress);
            mLoadingError = (TextView) AppUtils.findView(view, R.id.loading_error);
            mBtnRetry = (Button) AppUtils.findView(view, R.id.btn_retry);
            addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void loadBegin() {
        setVisibility(VISIBLE);
        // Resets both texts that loadError(String) or notice may have replaced, even though they
        // stay hidden until an error is shown.
        mLoadingError.setText(getContext().getString(R.string.loading_tips));
        mBtnRetry.setText(getContext().getString(R.string.try_now));
        mLoadingError.setVisibility(View.GONE);
        mBtnRetry.setVisibility(View.GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * Shows whatever text the error view last held, which after loadBegin is the loading_tips
     * string.
     */
    public void loadError() {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mLoadingError.setVisibility(View.VISIBLE);
        mBtnRetry.setVisibility(View.VISIBLE);
    }

    public void loadError(String msg) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mLoadingError.setVisibility(View.VISIBLE);
        mBtnRetry.setVisibility(View.VISIBLE);
        // A null or empty msg keeps the previous text, for example the loading_tips string set by
        // loadBegin.
        if (!TextUtils.isEmpty(msg)) {
            // Html.fromHtml lets the message carry simple markup such as bold or line-break tags.
            mLoadingError.setText(Html.fromHtml(msg));
        }
    }

    public void loadFinish() {
        setVisibility(GONE);
        mProgressBar.setVisibility(View.GONE);
        mLoadingError.setVisibility(View.GONE);
        mBtnRetry.setVisibility(View.GONE);
    }

    /**
     * Unlike loadError, the retry button stays hidden and msg is set as plain text, even when
     * empty.
     */
    public void notice(String msg) {
        setVisibility(VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mBtnRetry.setVisibility(View.GONE);
        mLoadingError.setVisibility(View.VISIBLE);
        mLoadingError.setText(msg);
    }

    public void setBtnRetryListener(OnClickListener onClickListener) {
        // A null listener is ignored, leaving any earlier listener attached.
        if (onClickListener != null) {
            mBtnRetry.setOnClickListener(onClickListener);
        }
    }
}
