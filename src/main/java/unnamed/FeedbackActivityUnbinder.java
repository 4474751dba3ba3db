package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.feedback.FeedbackActivity;

/**
 * This class is the implementation of Unbinder.
 * @param <T> represents com.lanletor.media.feedback.FeedbackActivity.
 */
public final class FeedbackActivityUnbinder<T extends FeedbackActivity> implements Unbinder {

    private T target;

    /**
     * @param target activity whose views are unbound.
     */
    public FeedbackActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // Unbinding twice throws; the four bound fields are released and the target dropped so the
        // activity's views are not retained.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mToolbar = null;
        target.mUserIssue = null;
        target.mUserEmail = null;
        target.mUserSkypeAccount = null;

        target = null;
    }

}
