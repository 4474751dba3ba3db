/*
 * Shows a bundled HTML policy page in a WebView below a toolbar titled with the policy string.
 * onCreate sets up the action bar first and then loads the page. The back button and the home
 * button both end in finish, which plays a fade exit animation.
 */
package com.lanletor.media.policy;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.lanletor.media.R;
import com.lanletor.media.widgets.LoadingView;

import unnamed.BaseActivity;
import unnamed.PolicyWebViewClient;
import unnamed.WindowUtils;

public class PolicyActivity extends BaseActivity {
  @BindView(R.id.webView)
  public WebView mWebView;
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;
  @BindView(R.id.progress)
  public LoadingView mLoadingView;

  /**
   * High render priority and no-cache mode are set before the asset page loads. Any exception is
   * only printed, and the screen stays open without the page.
   */
  private void loadPolicyPage() {
    try {
      mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
      mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
      mWebView.loadUrl("file:///android_asset/policy/policy.html");
      mWebView.setWebViewClient(new PolicyWebViewClient(this));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected final Object getViewId() {
    return R.layout.activity_policy;
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.fade_out, R.anim.fade_scale_out);
  }

  @Override
  public void onBackPressed() {
    // Skips the default back handling and calls finish directly, so the exit animation still
    // plays.
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSupportActionBar(mToolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(getString(R.string.policy));
    }
    loadPolicyPage();
    WindowUtils.makeStatusBarTranslucent(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean consumed;
    // Java matches the cases whatever their order, so putting default first changes nothing.
    switch (item.getItemId()) {
      default:
        consumed = super.onOptionsItemSelected(item);
        break;
      case android.R.id.home:
        finish();
        consumed = true;
        break;
    }
    return consumed;
  }
}
