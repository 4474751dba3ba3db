/*
 * Handles the HTTP reply to a feedback submission: both outcomes first dismiss the activity's
 * progress dialog, then report the result and may close the feedback screen.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanletor.media.feedback.FeedbackActivity;

import cz.msebera.android.httpclient.Header;

public final class FeedbackResponseHandler extends AsyncHttpResponseHandler {

    private FeedbackActivity activity;

    public FeedbackResponseHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getTag() {
        return "REQ_FEEDBACK";
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        FeedbackActivity.getProgressDialog(activity).dismiss();

        if (statusCode == 200) {
            FeedbackActivity.showLongToast(activity, activity.getString(2131165426));
            activity.finish();
        }

        // This message is shown on every success, including a 200 after the toast and finish.
        FeedbackActivity.showMessage(activity, activity.getString(2131165425));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        FeedbackActivity.getProgressDialog(activity).dismiss();

        // Only 500 and 502 keep the screen open with an error; any other failure closes it.
        if (statusCode == 500 || statusCode == 502) {
            FeedbackActivity.showError(activity, activity.getString(2131165580));
        } else {
            activity.finish();
        }
    }

}
