/*
 * ButterKnife unbinder for the policy screen. unbind clears the web view, toolbar and loading view
 * fields and drops the target, so a second call throws IllegalStateException.
 */
package unnamed;

import butterknife.Unbinder;

import com.lanletor.media.policy.PolicyActivity;

public final class PolicyActivityUnbinder<T extends PolicyActivity> implements Unbinder {
    private T target;

    public PolicyActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target.mWebView = null;
            this.target.mToolbar = null;
            this.target.mLoadingView = null;
            this.target = null;
        }
    }
}
