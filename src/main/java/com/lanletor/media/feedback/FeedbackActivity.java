/*
 * Collects a feedback message with contact details and posts it as JSON. onCreate wires up the
 * toolbar, a cancelable progress dialog and the response handler. The submit menu item validates
 * the input, shows the dialog and starts the post. Cancelling or dismissing the dialog, and
 * destroying the activity, each cancel the pending request through the handler's tag. For that
 * reason responseHandler must exist before any of those can fire. Static helpers let outside code
 * read the dialog and show messages on this activity.
 */
package com.lanletor.media.feedback;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanletor.media.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.FeedbackResponseHandler;
import unnamed.HttpClientHelper;
import unnamed.WindowUtils;

public class FeedbackActivity extends BaseActivity implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
	@BindView(R.id.mToolbar)
	public Toolbar mToolbar;
	@BindView(R.id.mUserIssue)
	public MaterialEditText mUserIssue;
	@BindView(R.id.mUserEmail)
	public MaterialEditText mUserEmail;
	@BindView(R.id.mUserSkypeAccount)
	public MaterialEditText mUserSkypeAccount;

	private ProgressDialog progressDialog;
	private AsyncHttpResponseHandler responseHandler;

	@Override 
	protected final Object getViewId() {
		return R.layout.activity_feedback;
	}

	@Override
	public void finish() {
		super.finish();
		// The transition override must come right after super.finish() to replace the default exit
		// animation with the slide.
		overridePendingTransition(R.anim.slide_in_left_animate, R.anim.slide_out_right_animate);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		HttpClientHelper.cancelByTag(responseHandler.getTag());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSupportActionBar(mToolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setTitle(getString(R.string.menu_submit_feedback));
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.common_loading_label));
		// Because the dialog is cancelable, pressing back while sending cancels it, and onCancel
		// turns that into cancelling the request.
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(this);
		progressDialog.setOnDismissListener(this);

		// Focus starts on the issue field, and the email field is prefilled from
		// AppUtils.getUserEmail.
		mUserIssue.requestFocus();
		mUserEmail.setText(AppUtils.getUserEmail(this, true));
		// Created after the dialog listeners are registered but before the dialog can ever show,
		// since onCancel, onDismiss and onDestroy all read its tag.
		responseHandler = new FeedbackResponseHandler(this);
		styleEditTexts(mUserEmail, mUserIssue, mUserSkypeAccount);
		WindowUtils.makeStatusBarTranslucent(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_submit_feedback, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Cancels any request still tagged with this handler before the activity goes away.
		HttpClientHelper.cancelByTag(responseHandler.getTag());
		super.onDestroy();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Any dismissal cancels the request by tag, including the dismiss in the submit error
		// path.
		HttpClientHelper.cancelByTag(responseHandler.getTag());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_feedback_submit:
				// The checks run in order and stop at the first failure with a toast: network
				// first, then email, then issue.
				if (!AppUtils.isNetworkAvailable(this)) {
					showToast(getString(R.string.message_network_error));
				} else {
					String userEmail = mUserEmail.getText().toString();
					// An empty email field falls back to AppUtils.getUserEmail with false, while
					// onCreate prefilled the field using true. The email is rejected only if both
					// are empty.
					if (TextUtils.isEmpty(userEmail)) userEmail = AppUtils.getUserEmail(this, false);
					if (TextUtils.isEmpty(userEmail)) {
						showToast(getString(R.string.message_user_empty_email));
					} else if (TextUtils.isEmpty(mUserIssue.getText().toString().trim())) {
						showToast(getString(R.string.message_user_empty_issue));
					} else {
					    try {
                            // userId goes into the JSON body and is also passed to postJson as its
                            // own argument.
                            String userId = AppUtils.getUserId(this);
                            JSONObject jsonData = new JSONObject();
                            jsonData.put("appId", getPackageName());
                            jsonData.put("userId", userId);
                            jsonData.put("userEmail", userEmail);
                            jsonData.put("userSkype", mUserSkypeAccount.getText().toString());
                            jsonData.put("userIssue", mUserIssue.getText().toString().trim());
                            jsonData.put("androidId", AppUtils.getAndroidId(this));
                            jsonData.put("deviceId", AppUtils.getDeviceId(this));
                            jsonData.put("deviceModel", Build.MODEL);
                            jsonData.put("osVersion", Build.VERSION.RELEASE);
                            jsonData.put("osVersionInt", Build.VERSION.SDK_INT);
                            jsonData.put("appVersion", AppUtils.getAppVersion(this));
                            jsonData.put("appSource", AppUtils.getAppSource(this));
                            jsonData.put("token", "YOUR_API_TOKEN");
                            // The dialog shows before the post starts, so the user can cancel
                            // while the request runs.
                            progressDialog.show();
                            HttpClientHelper.postJson(this, "https://api.example/user/feedback", userId, jsonData, responseHandler);
                        } catch (Exception e) {
                            // If building or posting fails, the user sees a generic error. The
                            // dismiss then triggers onDismiss, which cancels by tag.
                            e.printStackTrace();
                            showToast(getString(R.string.message_common_error));
                            progressDialog.dismiss();
                        }
					}
				}
				// Submit is reported as handled even when validation fails.
				return true;
			case android.R.id.home:
				// The up arrow closes the screen through finish, so it also gets the slide
				// animation.
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		WindowUtils.setStatusBarColor2(this);
	}

	private void styleEditTexts(MaterialEditText... edits) {
        // Styles only the first three arguments, so callers must pass at least three fields or
        // this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 3; i++) {
            MaterialEditText edit = edits[i];
            // Base and primary colors use the same value, looked up by name together with the
            // matching resource id.
            edit.setBaseColor(AppUtils.getColor(this, "momo_loading_indicator_view_color", R.color.momo_loading_indicator_view_color));
            edit.setPrimaryColor(AppUtils.getColor(this, "momo_loading_indicator_view_color", R.color.momo_loading_indicator_view_color));
            edit.setTextColor(AppUtils.getColor(this, "momo_title", R.color.momo_title));
            edit.setHintTextColor(ContextCompat.getColor(this, R.color.fair_gray));
        }
    }
	
	public static ProgressDialog getProgressDialog(FeedbackActivity activity) {
        return activity.progressDialog;
    }

	public static void showLongToast(FeedbackActivity activity, String message) {
        // Shows a long toast directly, while showMessage and showError both go through the
        // activity's showToast.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
	
	public static void showMessage(FeedbackActivity activity, String message) {
        activity.showToast(message);
    }
	
	public static void showError(FeedbackActivity activity, String message) {
        activity.showToast(message);
    }
}
