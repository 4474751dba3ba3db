/*
 * Shows the policy screen's loading view while a page loads and hides it when loading ends.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanletor.media.policy.PolicyActivity;

public final class PolicyWebViewClient extends WebViewClient {
    private PolicyActivity activity;

    public PolicyWebViewClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Each page start, including a followed link, shows the loading view again.
        this.activity.mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Leaves handling to the base WebViewClient, which cancels the load on an SSL error.
        super.onReceivedSslError(view, handler, error);
    }
}
