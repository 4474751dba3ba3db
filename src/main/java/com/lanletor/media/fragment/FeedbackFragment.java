/*
 * Shows a screen where the user types feedback and posts it together with device and app details.
 * The BaseFragment onViewCreated hook builds a non-cancelable progress dialog, focuses the text
 * field and registers the fragment as the field's own TextWatcher, then sets up the toolbar. Each
 * edit enables the send button or greys it out. A tap on the button shows the dialog, packs the
 * details into JSON and posts them. The post hands this fragment to FeedbackResponseHandler, which
 * can reach the dialog and the input manager through the static accessors.
 */
package com.lanletor.media.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.lanletor.media.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.FeedbackResponseHandler;
import unnamed.AppUtils;
import unnamed.HttpClientHelper;

public class FeedbackFragment extends BaseFragment implements TextWatcher {

    /**
     * Both are created in initViews; sendFeedback calls progressDialog.show() directly, so views
     * must be set up before any send.
     */
    private ProgressDialog progressDialog;
    private InputMethodManager inputMethodManager;

    @BindView(R.id.feedback_content)
    public EditText feedbackContent;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_send_feedback_action)
    TextView mFeedbackAction;

    // Accessors for the feedback response handler
    public static ProgressDialog getProgressDialog(FeedbackFragment fragment) {
        return fragment.progressDialog;
    }

    public static InputMethodManager getInputMethodManager(FeedbackFragment fragment) {
        return fragment.inputMethodManager;
    }

    @Override
    protected void onViewCreated(View view) {
        initViews();
        setupToolbar();
    }

    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.feed_back_actionbar_title));
        }
    }

    /**
     * inputMethodManager is only stored here; within this class it is reached only through
     * getInputMethodManager.
     */
    private void initViews() {
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        // Non-cancelable means the back key won't close the dialog, so it stays up until code
        // dismisses it.
        progressDialog.setCancelable(false);

        feedbackContent.requestFocus();
        feedbackContent.addTextChangedListener(this);
    }

    protected Integer getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
        // Reads the field itself rather than charSequence. The button state changes only on edits,
        // so before the first keystroke it keeps whatever the layout gives it. Example: deleting
        // the last character makes the length 0, which disables the button and switches it to
        // desc_color.
        if (feedbackContent.getText().toString().length() == 0) {
            mFeedbackAction.setEnabled(false);
            mFeedbackAction.setTextColor(getContext().getResources().getColor(R.color.desc_color));
        } else {
            mFeedbackAction.setEnabled(true);
            mFeedbackAction.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void afterTextChanged(final Editable editable) {

    }

    @Override
    protected Object getLayout() {
        return this.getLayoutId();
    }

    @OnClick(R.id.btn_send_feedback_action)
    public void sendFeedback() {
        progressDialog.show();

        // LinkedHashMap keeps keys in the order they are put here, from device_name first to
        // message last.
        Map<String, String> jsonValues = new LinkedHashMap<String, String>();
        jsonValues.put("device_name", Build.MODEL);
        jsonValues.put("email", AppUtils.getAccountEmail(getActivity()));
        jsonValues.put("package_name", getActivity().getPackageName());
        // Both version values go into one string; for example, code 12 and name 1.2 give "Code =
        // 12 Name = 1.2".
        jsonValues.put("version", "Code = " + AppUtils.getVersionCode(getActivity()) + " Name = " + AppUtils.getVersionName(getActivity()));
        jsonValues.put("source", AppUtils.getInstallSource(getActivity(), getActivity().getPackageName()));
        jsonValues.put("message", feedbackContent.getText().toString());

        String response = AppUtils.toJson(jsonValues);
        // The whole JSON string goes out as the single form parameter "data". The progress dialog
        // is still showing when this method returns.
        RequestParams params = new RequestParams("data", response);
        HttpClientHelper.postRequest("https://feedback.example/feedback/app", params, new FeedbackResponseHandler(this));
    }
}
